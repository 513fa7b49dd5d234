/*
 * Ties TableDAO to the refundCredit table under adc using RefundCreditBean rows; it adds no
 * operations of its own.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.RefundCreditBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to refundCredit@adc.
public class RefundCreditDAO extends TableDAO {
	public RefundCreditDAO(UserInfo userInfo) {
		super(userInfo, "refundCredit", "adc", RefundCreditBean.class);
	}
}
