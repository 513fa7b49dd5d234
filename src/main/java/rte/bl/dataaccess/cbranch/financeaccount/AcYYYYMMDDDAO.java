/*
 * Opens a cbranch table whose name is ac followed by the period string, so period P gives acP;
 * rows are AcYYYYMMDDBean.
 */
package rte.bl.dataaccess.cbranch.financeaccount;

import layout.bean.cbranch.financeaccount.AcYYYYMMDDBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to acYYYYMMDD@cbranch.
public class AcYYYYMMDDDAO extends TableDAO {
	public AcYYYYMMDDDAO(UserInfo userInfo, String period) {
		super(userInfo, "ac" + period, "cbranch", AcYYYYMMDDBean.class);
	}
}
