/*
 * Passes TableDAO the staffcomment table, cimb database and StaffcommentBean row class; every
 * operation is inherited.
 */
package rte.bl.dataaccess.cimb;

import layout.bean.cimb.StaffcommentBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to staffcomment@cimb.
public class StaffcommentDAO extends TableDAO {
	public StaffcommentDAO(UserInfo userInfo) {
		super(userInfo, "staffcomment", "cimb", StaffcommentBean.class);
	}
}
