/*
 * Only a constructor, passing TableDAO the user, table name region_message, cunderwrite and
 * Region_messageBean.class; every operation is inherited.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Region_messageBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to region_message@cunderwrite.
public class Region_messageDAO extends TableDAO {
	public Region_messageDAO(UserInfo userInfo) {
		super(userInfo, "region_message", "cunderwrite", Region_messageBean.class);
	}
}
