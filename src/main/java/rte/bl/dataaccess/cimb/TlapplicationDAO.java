/*
 * Passes TableDAO the tlapplication table, cimb database and TlapplicationBean row class; every
 * operation is inherited unchanged.
 */
package rte.bl.dataaccess.cimb;

import layout.bean.cimb.TlapplicationBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to tlapplication@cimb.
public class TlapplicationDAO extends TableDAO {
	public TlapplicationDAO(UserInfo userInfo) {
		super(userInfo, "tlapplication", "cimb", TlapplicationBean.class);
	}
}
