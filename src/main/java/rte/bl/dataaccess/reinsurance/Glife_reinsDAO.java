/*
 * Passes the caller's UserInfo, the table name glife_reins, the name reinsurance and
 * Glife_reinsBean to TableDAO.
 */
package rte.bl.dataaccess.reinsurance;

import layout.bean.reinsurance.Glife_reinsBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to glife_reins@reinsurance.
public class Glife_reinsDAO extends TableDAO {
	public Glife_reinsDAO(UserInfo userInfo) {
		super(userInfo, "glife_reins", "reinsurance", Glife_reinsBean.class);
	}
}
