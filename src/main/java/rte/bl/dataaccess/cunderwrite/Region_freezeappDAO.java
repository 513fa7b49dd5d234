/*
 * Only a constructor, passing TableDAO the user, table name region_freezeapp, cunderwrite and
 * Region_freezeappBean.class; every operation is inherited.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Region_freezeappBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to region_freezeapp@cunderwrite.
public class Region_freezeappDAO extends TableDAO {
	public Region_freezeappDAO(UserInfo userInfo) {
		super(userInfo, "region_freezeapp", "cunderwrite", Region_freezeappBean.class);
	}
}
