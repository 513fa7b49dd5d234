/*
 * Hands TableDAO the caller's UserInfo, the table name ulip_mast, the name reinsurance and
 * Ulip_mastBean as bean class.
 */
package rte.bl.dataaccess.reinsurance;

import layout.bean.reinsurance.Ulip_mastBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to ulip_mast@reinsurance.
public class Ulip_mastDAO extends TableDAO {
	public Ulip_mastDAO(UserInfo userInfo) {
		super(userInfo, "ulip_mast", "reinsurance", Ulip_mastBean.class);
	}
}
