/*
 * Ties TableDAO to the sendpolicypack table under adc using SendpolicypackBean rows; it adds no
 * operations of its own.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.SendpolicypackBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to sendpolicypack@adc.
public class SendpolicypackDAO extends TableDAO {
	public SendpolicypackDAO(UserInfo userInfo) {
		super(userInfo, "sendpolicypack", "adc", SendpolicypackBean.class);
	}
}
