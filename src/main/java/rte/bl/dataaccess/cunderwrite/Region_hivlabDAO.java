/*
 * Only a constructor, passing TableDAO the user, table name region_hivlab, cunderwrite and
 * Region_hivlabBean.class; every operation is inherited.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Region_hivlabBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to region_hivlab@cunderwrite.
public class Region_hivlabDAO extends TableDAO {
	public Region_hivlabDAO(UserInfo userInfo) {
		super(userInfo, "region_hivlab", "cunderwrite", Region_hivlabBean.class);
	}
}
