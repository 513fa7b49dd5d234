/*
 * Passes TableDAO the staff table, cimb database and StaffBean row class; every operation is
 * inherited.
 */
package rte.bl.dataaccess.cimb;

import layout.bean.cimb.StaffBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to staff@cimb.
public class StaffDAO extends TableDAO {
	public StaffDAO(UserInfo userInfo) {
		super(userInfo, "staff", "cimb", StaffBean.class);
	}
}
