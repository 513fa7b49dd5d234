/*
 * Passes the caller's UserInfo, the table name glife_mast, the name reinsurance and Glife_mastBean
 * to TableDAO.
 */
package rte.bl.dataaccess.reinsurance;

import layout.bean.reinsurance.Glife_mastBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to glife_mast@reinsurance.
public class Glife_mastDAO extends TableDAO {
	public Glife_mastDAO(UserInfo userInfo) {
		super(userInfo, "glife_mast", "reinsurance", Glife_mastBean.class);
	}
}
