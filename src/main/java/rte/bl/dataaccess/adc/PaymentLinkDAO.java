/*
 * Ties TableDAO to the paymentLink table under adc using PaymentLinkBean rows; it adds no
 * operations of its own.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.PaymentLinkBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to paymentLink@adc.
public class PaymentLinkDAO extends TableDAO {
	public PaymentLinkDAO(UserInfo userInfo) {
		super(userInfo, "paymentLink", "adc", PaymentLinkBean.class);
	}
}
