/*
 * Passes TableDAO the preferzone table, cimb database and PreferzoneBean row class; every
 * operation is inherited.
 */
package rte.bl.dataaccess.cimb;

import layout.bean.cimb.PreferzoneBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to preferzone@cimb.
public class PreferzoneDAO extends TableDAO {
	public PreferzoneDAO(UserInfo userInfo) {
		super(userInfo, "preferzone", "cimb", PreferzoneBean.class);
	}
}
