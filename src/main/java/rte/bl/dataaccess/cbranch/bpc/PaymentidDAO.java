/*
 * Ties TableDAO to the paymentid table under cbranch using PaymentidBean rows; it adds no
 * operations of its own.
 */
package rte.bl.dataaccess.cbranch.bpc;

import layout.bean.cbranch.bpc.PaymentidBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to paymentid@cbranch.
public class PaymentidDAO extends TableDAO {
	public PaymentidDAO(UserInfo userInfo) {
		super(userInfo, "paymentid", "cbranch", PaymentidBean.class);
	}
}
