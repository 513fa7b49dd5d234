/*
 * Passes TableDAO the previousname table, cimb database and PreviousnameBean row class; every
 * operation is inherited.
 */
package rte.bl.dataaccess.cimb;

import layout.bean.cimb.PreviousnameBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to previousname@cimb.
public class PreviousnameDAO extends TableDAO {
	public PreviousnameDAO(UserInfo userInfo) {
		super(userInfo, "previousname", "cimb", PreviousnameBean.class);
	}
}
