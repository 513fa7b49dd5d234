/*
 * Ties TableDAO to the refundmain table under adc using RefundmainBean rows; it adds no operations
 * of its own.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.RefundmainBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to refundmain@adc.
public class RefundmainDAO extends TableDAO {
	public RefundmainDAO(UserInfo userInfo) {
		super(userInfo, "refundmain", "adc", RefundmainBean.class);
	}
}
