/*
 * Only a constructor, passing TableDAO the user, table name region_forwardapp, cunderwrite and
 * Region_forwardappBean.class; every operation is inherited.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Region_forwardappBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to region_forwardapp@cunderwrite.
public class Region_forwardappDAO extends TableDAO {
	public Region_forwardappDAO(UserInfo userInfo) {
		super(userInfo, "region_forwardapp", "cunderwrite", Region_forwardappBean.class);
	}
}
