/*
 * Binds TableDAO to the refund table under adc with RefundBean rows; all operations are inherited.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.RefundBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to refund@adc.
public class RefundDAO extends TableDAO {
	public RefundDAO(UserInfo userInfo) {
		super(userInfo, "refund", "adc", RefundBean.class);
	}
}
