/*
 * Passes the caller's UserInfo, the table name ulip_alter, the name reinsurance and Ulip_alterBean
 * to TableDAO.
 */
package rte.bl.dataaccess.reinsurance;

import layout.bean.reinsurance.Ulip_alterBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to ulip_alter@reinsurance.
public class Ulip_alterDAO extends TableDAO {
	public Ulip_alterDAO(UserInfo userInfo) {
		super(userInfo, "ulip_alter", "reinsurance", Ulip_alterBean.class);
	}
}
