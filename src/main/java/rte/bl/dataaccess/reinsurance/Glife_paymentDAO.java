/*
 * Hands TableDAO the caller's UserInfo, the table name glife_payment, the name reinsurance and
 * Glife_paymentBean as bean class.
 */
package rte.bl.dataaccess.reinsurance;

import layout.bean.reinsurance.Glife_paymentBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to glife_payment@reinsurance.
public class Glife_paymentDAO extends TableDAO {
	public Glife_paymentDAO(UserInfo userInfo) {
		super(userInfo, "glife_payment", "reinsurance", Glife_paymentBean.class);
	}
}
