/*
 * Passes TableDAO the staffmove table, cimb database and StaffmoveBean row class; every operation
 * is inherited.
 */
package rte.bl.dataaccess.cimb;

import layout.bean.cimb.StaffmoveBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to staffmove@cimb.
public class StaffmoveDAO extends TableDAO {
	public StaffmoveDAO(UserInfo userInfo) {
		super(userInfo, "staffmove", "cimb", StaffmoveBean.class);
	}
}
