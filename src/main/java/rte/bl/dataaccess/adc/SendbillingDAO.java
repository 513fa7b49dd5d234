/*
 * Ties TableDAO to the sendbilling table under adc using SendbillingBean rows; it adds no
 * operations of its own.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.SendbillingBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to sendbilling@adc.
public class SendbillingDAO extends TableDAO {
	public SendbillingDAO(UserInfo userInfo) {
		super(userInfo, "sendbilling", "adc", SendbillingBean.class);
	}
}
