/*
 * Hands TableDAO the caller's UserInfo, the table name ulip_remark, the name reinsurance and
 * Ulip_remarkBean as bean class.
 */
package rte.bl.dataaccess.reinsurance;

import layout.bean.reinsurance.Ulip_remarkBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to ulip_remark@reinsurance.
public class Ulip_remarkDAO extends TableDAO {
	public Ulip_remarkDAO(UserInfo userInfo) {
		super(userInfo, "ulip_remark", "reinsurance", Ulip_remarkBean.class);
	}
}
