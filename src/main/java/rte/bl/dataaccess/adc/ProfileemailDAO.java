/*
 * Ties TableDAO to the profileemail table under adc using ProfileemailBean rows; it adds no
 * operations of its own.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.ProfileemailBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to profileemail@adc.
public class ProfileemailDAO extends TableDAO {
	public ProfileemailDAO(UserInfo userInfo) {
		super(userInfo, "profileemail", "adc", ProfileemailBean.class);
	}
}
