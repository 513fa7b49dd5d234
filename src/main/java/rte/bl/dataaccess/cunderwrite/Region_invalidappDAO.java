/*
 * Only a constructor, passing TableDAO the user, table name region_invalidapp, cunderwrite and
 * Region_invalidappBean.class; every operation is inherited.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Region_invalidappBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to region_invalidapp@cunderwrite.
public class Region_invalidappDAO extends TableDAO {
	public Region_invalidappDAO(UserInfo userInfo) {
		super(userInfo, "region_invalidapp", "cunderwrite", Region_invalidappBean.class);
	}
}
