/*
 * Binds TableDAO to the table literally named unpaidYY in cclaim; no period is appended to the
 * name.
 */
package rte.bl.dataaccess.cclaim;

import layout.bean.cclaim.UnpaidYYBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to unpaidYY@cclaim.
public class UnpaidYYDAO extends TableDAO {
	public UnpaidYYDAO(UserInfo userInfo) {
		super(userInfo, "unpaidYY", "cclaim", UnpaidYYBean.class);
	}
}
