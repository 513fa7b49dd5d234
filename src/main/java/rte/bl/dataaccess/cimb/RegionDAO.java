/*
 * Passes TableDAO the region table, cimb database and RegionBean row class; every operation is
 * inherited.
 */
package rte.bl.dataaccess.cimb;

import layout.bean.cimb.RegionBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to region@cimb.
public class RegionDAO extends TableDAO {
	public RegionDAO(UserInfo userInfo) {
		super(userInfo, "region", "cimb", RegionBean.class);
	}
}
