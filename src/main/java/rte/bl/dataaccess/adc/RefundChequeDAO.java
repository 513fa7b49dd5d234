/*
 * Ties TableDAO to the refundCheque table under adc using RefundChequeBean rows; it adds no
 * operations of its own.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.RefundChequeBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to refundCheque@adc.
public class RefundChequeDAO extends TableDAO {
	public RefundChequeDAO(UserInfo userInfo) {
		super(userInfo, "refundCheque", "adc", RefundChequeBean.class);
	}
}
