/*
 * Passes TableDAO the rejecthistory table, cimb database and RejecthistoryBean row class; every
 * operation is inherited unchanged.
 */
package rte.bl.dataaccess.cimb;

import layout.bean.cimb.RejecthistoryBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to rejecthistory@cimb.
public class RejecthistoryDAO extends TableDAO {
	public RejecthistoryDAO(UserInfo userInfo) {
		super(userInfo, "rejecthistory", "cimb", RejecthistoryBean.class);
	}
}
