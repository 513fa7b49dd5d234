/*
 * Ties TableDAO to the paymentfileloaded table under adc using PaymentfileloadedBean rows; it adds
 * no operations of its own.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.PaymentfileloadedBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to paymentfileloaded@adc.
public class PaymentfileloadedDAO extends TableDAO {
	public PaymentfileloadedDAO(UserInfo userInfo) {
		super(userInfo, "paymentfileloaded", "adc", PaymentfileloadedBean.class);
	}
}
