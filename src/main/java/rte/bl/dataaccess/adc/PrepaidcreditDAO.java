/*
 * Ties TableDAO to the prepaidcredit table under adc using PrepaidcreditBean rows; it adds no
 * operations of its own.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.PrepaidcreditBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to prepaidcredit@adc.
public class PrepaidcreditDAO extends TableDAO {
	public PrepaidcreditDAO(UserInfo userInfo) {
		super(userInfo, "prepaidcredit", "adc", PrepaidcreditBean.class);
	}
}
