/*
 * Ties TableDAO to the mutebillpayment table under adc using MutebillpaymentBean rows; it adds no
 * operations of its own.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.MutebillpaymentBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to mutebillpayment@adc.
public class MutebillpaymentDAO extends TableDAO {
	public MutebillpaymentDAO(UserInfo userInfo) {
		super(userInfo, "mutebillpayment", "adc", MutebillpaymentBean.class);
	}
}
