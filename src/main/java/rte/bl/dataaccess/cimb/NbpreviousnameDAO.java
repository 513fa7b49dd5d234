/*
 * Passes TableDAO the nbpreviousname table, cimb database and NbpreviousnameBean row class; every
 * operation is inherited.
 */
package rte.bl.dataaccess.cimb;

import layout.bean.cimb.NbpreviousnameBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to nbpreviousname@cimb.
public class NbpreviousnameDAO extends TableDAO {
	public NbpreviousnameDAO(UserInfo userInfo) {
		super(userInfo, "nbpreviousname", "cimb", NbpreviousnameBean.class);
	}
}
