/*
 * Passes TableDAO the prefer table, cimb database and PreferBean row class; every operation is
 * inherited.
 */
package rte.bl.dataaccess.cimb;

import layout.bean.cimb.PreferBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to prefer@cimb.
public class PreferDAO extends TableDAO {
	public PreferDAO(UserInfo userInfo) {
		super(userInfo, "prefer", "cimb", PreferBean.class);
	}
}
