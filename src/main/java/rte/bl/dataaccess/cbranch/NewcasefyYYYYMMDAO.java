/*
 * Binds TableDAO to the cbranch table named "newcasefy" plus the caller's period, so each period
 * value selects its own table.
 */
package rte.bl.dataaccess.cbranch;

import layout.bean.cbranch.NewcasefyYYYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to newcasefyYYYYMM@cbranch.
public class NewcasefyYYYYMMDAO extends TableDAO {
	public NewcasefyYYYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "newcasefy" + period, "cbranch", NewcasefyYYYYMMBean.class);
	}
}
