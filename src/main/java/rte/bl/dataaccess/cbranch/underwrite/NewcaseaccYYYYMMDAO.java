/*
 * Opens the cbranch table whose name is newcaseacc with the caller's period appended unchecked, so
 * P gives newcaseaccP; rows are NewcaseaccYYYYMMBean.
 */
package rte.bl.dataaccess.cbranch.underwrite;

import layout.bean.cbranch.underwrite.NewcaseaccYYYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to newcaseaccYYYYMM@cbranch.
public class NewcaseaccYYYYMMDAO extends TableDAO {
	public NewcaseaccYYYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "newcaseacc" + period, "cbranch", NewcaseaccYYYYMMBean.class);
	}
}
