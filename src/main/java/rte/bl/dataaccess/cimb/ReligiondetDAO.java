/*
 * Passes TableDAO the religiondet table, cimb database and ReligiondetBean row class; every
 * operation is inherited.
 */
package rte.bl.dataaccess.cimb;

import layout.bean.cimb.ReligiondetBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to religiondet@cimb.
public class ReligiondetDAO extends TableDAO {
	public ReligiondetDAO(UserInfo userInfo) {
		super(userInfo, "religiondet", "cimb", ReligiondetBean.class);
	}
}
