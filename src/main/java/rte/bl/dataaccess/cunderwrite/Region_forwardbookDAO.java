/*
 * Only a constructor, passing TableDAO the user, table name region_forwardbook, cunderwrite and
 * Region_forwardbookBean.class; every operation is inherited.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Region_forwardbookBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to region_forwardbook@cunderwrite.
public class Region_forwardbookDAO extends TableDAO {
	public Region_forwardbookDAO(UserInfo userInfo) {
		super(userInfo, "region_forwardbook", "cunderwrite", Region_forwardbookBean.class);
	}
}
