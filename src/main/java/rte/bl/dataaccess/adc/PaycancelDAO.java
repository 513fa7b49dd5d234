/*
 * Binds TableDAO to the paycancel table under adc with PaycancelBean rows; all operations are
 * inherited.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.PaycancelBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to paycancel@adc.
public class PaycancelDAO extends TableDAO {
	public PaycancelDAO(UserInfo userInfo) {
		super(userInfo, "paycancel", "adc", PaycancelBean.class);
	}
}
