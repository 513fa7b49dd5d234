/*
 * Passes TableDAO the preferleaved table, cimb database and PreferleavedBean row class; every
 * operation is inherited.
 */
package rte.bl.dataaccess.cimb;

import layout.bean.cimb.PreferleavedBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to preferleaved@cimb.
public class PreferleavedDAO extends TableDAO {
	public PreferleavedDAO(UserInfo userInfo) {
		super(userInfo, "preferleaved", "cimb", PreferleavedBean.class);
	}
}
