/*
 * Passes the caller's UserInfo, the table name ulip_name, the name reinsurance and Ulip_nameBean
 * to TableDAO.
 */
package rte.bl.dataaccess.reinsurance;

import layout.bean.reinsurance.Ulip_nameBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to ulip_name@reinsurance.
public class Ulip_nameDAO extends TableDAO {
	public Ulip_nameDAO(UserInfo userInfo) {
		super(userInfo, "ulip_name", "reinsurance", Ulip_nameBean.class);
	}
}
