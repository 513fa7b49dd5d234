/*
 * Passes TableDAO the staffjob table, cimb database and StaffjobBean row class; every operation is
 * inherited.
 */
package rte.bl.dataaccess.cimb;

import layout.bean.cimb.StaffjobBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to staffjob@cimb.
public class StaffjobDAO extends TableDAO {
	public StaffjobDAO(UserInfo userInfo) {
		super(userInfo, "staffjob", "cimb", StaffjobBean.class);
	}
}
