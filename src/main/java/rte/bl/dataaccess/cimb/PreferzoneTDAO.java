/*
 * Passes TableDAO the preferzoneT table, cimb database and PreferzoneTBean row class; every
 * operation is inherited.
 */
package rte.bl.dataaccess.cimb;

import layout.bean.cimb.PreferzoneTBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to preferzoneT@cimb.
public class PreferzoneTDAO extends TableDAO {
	public PreferzoneTDAO(UserInfo userInfo) {
		super(userInfo, "preferzoneT", "cimb", PreferzoneTBean.class);
	}
}
