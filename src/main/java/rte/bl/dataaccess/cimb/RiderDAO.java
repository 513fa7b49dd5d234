/*
 * Passes TableDAO the rider table, cimb database and RiderBean row class; every operation is
 * inherited.
 */
package rte.bl.dataaccess.cimb;

import layout.bean.cimb.RiderBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to rider@cimb.
public class RiderDAO extends TableDAO {
	public RiderDAO(UserInfo userInfo) {
		super(userInfo, "rider", "cimb", RiderBean.class);
	}
}
