/*
 * Passes TableDAO the occupation table, cimb database and OccupationBean row class; every
 * operation is inherited.
 */
package rte.bl.dataaccess.cimb;

import layout.bean.cimb.OccupationBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to occupation@cimb.
public class OccupationDAO extends TableDAO {
	public OccupationDAO(UserInfo userInfo) {
		super(userInfo, "occupation", "cimb", OccupationBean.class);
	}
}
