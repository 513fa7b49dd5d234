/*
 * Maps table payment of groupreinsurance to PaymentBean rows and exposes the inherited previous
 * lookup under another name.
 */
package rte.bl.dataaccess.groupreinsurance;

import layout.bean.groupreinsurance.PaymentBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.TableDAO;

// Data access to payment@groupreinsurance.
public class PaymentDAO extends TableDAO {
	public PaymentDAO(UserInfo userInfo) {
		super(userInfo, "payment", "groupreinsurance", PaymentBean.class);
	}

	/**
	 * Passes the key straight to the inherited previous(key) and returns its result unchanged.
	 */
	public Object less(PrimaryKey key) throws Exception {
		return previous(key);
	}
}
