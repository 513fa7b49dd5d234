/*
 * Passes TableDAO the preferbranch table, cimb database and PreferbranchBean row class; every
 * operation is inherited.
 */
package rte.bl.dataaccess.cimb;

import layout.bean.cimb.PreferbranchBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to preferbranch@cimb.
public class PreferbranchDAO extends TableDAO {
	public PreferbranchDAO(UserInfo userInfo) {
		super(userInfo, "preferbranch", "cimb", PreferbranchBean.class);
	}
}
