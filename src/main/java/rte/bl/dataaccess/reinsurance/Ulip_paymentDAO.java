/*
 * Hands TableDAO the caller's UserInfo, the table name ulip_payment, the name reinsurance and
 * Ulip_paymentBean as bean class.
 */
package rte.bl.dataaccess.reinsurance;

import layout.bean.reinsurance.Ulip_paymentBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to ulip_payment@reinsurance.
public class Ulip_paymentDAO extends TableDAO {
	public Ulip_paymentDAO(UserInfo userInfo) {
		super(userInfo, "ulip_payment", "reinsurance", Ulip_paymentBean.class);
	}
}
