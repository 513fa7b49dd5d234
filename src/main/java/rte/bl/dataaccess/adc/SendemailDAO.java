/*
 * Binds TableDAO to the sendemail table under adc with SendemailBean rows; all operations are
 * inherited.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.SendemailBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to sendemail@adc.
public class SendemailDAO extends TableDAO {
	public SendemailDAO(UserInfo userInfo) {
		super(userInfo, "sendemail", "adc", SendemailBean.class);
	}
}
