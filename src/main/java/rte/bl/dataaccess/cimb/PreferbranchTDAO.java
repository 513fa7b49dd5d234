/*
 * Passes TableDAO the preferbranchT table, with its capital T, cimb database and PreferbranchTBean
 * row class; operations are inherited.
 */
package rte.bl.dataaccess.cimb;

import layout.bean.cimb.PreferbranchTBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to preferbranchT@cimb.
public class PreferbranchTDAO extends TableDAO {
	public PreferbranchTDAO(UserInfo userInfo) {
		super(userInfo, "preferbranchT", "cimb", PreferbranchTBean.class);
	}
}
