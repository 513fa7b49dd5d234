/*
 * Passes the caller's UserInfo, the table name glife_claim, the name reinsurance and
 * Glife_claimBean to TableDAO.
 */
package rte.bl.dataaccess.reinsurance;

import layout.bean.reinsurance.Glife_claimBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to glife_claim@reinsurance.
public class Glife_claimDAO extends TableDAO {
	public Glife_claimDAO(UserInfo userInfo) {
		super(userInfo, "glife_claim", "reinsurance", Glife_claimBean.class);
	}
}
