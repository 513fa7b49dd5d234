/*
 * Binds TableDAO to billpayment in schema adc, mapping each row to and from a BillpaymentBean.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.BillpaymentBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to billpayment@adc.
public class BillpaymentDAO extends TableDAO {
	public BillpaymentDAO(UserInfo userInfo) {
		super(userInfo, "billpayment", "adc", BillpaymentBean.class);
	}
}
