/*
 * Binds TableDAO to the table literally named paidYY in cclaim; unlike the period DAOs, it takes
 * no period argument.
 */
package rte.bl.dataaccess.cclaim;

import layout.bean.cclaim.PaidYYBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to paidYY@cclaim.
public class PaidYYDAO extends TableDAO {
	public PaidYYDAO(UserInfo userInfo) {
		super(userInfo, "paidYY", "cclaim", PaidYYBean.class);
	}
}
