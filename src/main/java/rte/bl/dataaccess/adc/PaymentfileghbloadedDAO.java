/*
 * Ties TableDAO to the paymentfileghbloaded table under adc using PaymentfileghbloadedBean rows;
 * it adds no operations of its own.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.PaymentfileghbloadedBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to paymentfileghbloaded@adc.
public class PaymentfileghbloadedDAO extends TableDAO {
	public PaymentfileghbloadedDAO(UserInfo userInfo) {
		super(userInfo, "paymentfileghbloaded", "adc", PaymentfileghbloadedBean.class);
	}
}
