/*
 * Passes TableDAO the staffhistory table, cimb database and StaffhistoryBean row class; every
 * operation is inherited.
 */
package rte.bl.dataaccess.cimb;

import layout.bean.cimb.StaffhistoryBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to staffhistory@cimb.
public class StaffhistoryDAO extends TableDAO {
	public StaffhistoryDAO(UserInfo userInfo) {
		super(userInfo, "staffhistory", "cimb", StaffhistoryBean.class);
	}
}
