/*
 * Binds TableDAO to the loginbay table under adc with LoginbayBean rows; all operations are
 * inherited.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.LoginbayBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to loginbay@adc.
public class LoginbayDAO extends TableDAO {
	public LoginbayDAO(UserInfo userInfo) {
		super(userInfo, "loginbay", "adc", LoginbayBean.class);
	}
}
