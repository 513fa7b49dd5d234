/*
 * Ties TableDAO to the payinapproveloan table under adc using PayinapproveloanBean rows; it adds
 * no operations of its own.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.PayinapproveloanBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to payinapproveloan@adc.
public class PayinapproveloanDAO extends TableDAO {
	public PayinapproveloanDAO(UserInfo userInfo) {
		super(userInfo, "payinapproveloan", "adc", PayinapproveloanBean.class);
	}
}
