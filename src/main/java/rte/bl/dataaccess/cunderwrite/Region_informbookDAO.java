/*
 * Only a constructor, passing TableDAO the user, table name region_informbook, cunderwrite and
 * Region_informbookBean.class; every operation is inherited.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Region_informbookBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to region_informbook@cunderwrite.
public class Region_informbookDAO extends TableDAO {
	public Region_informbookDAO(UserInfo userInfo) {
		super(userInfo, "region_informbook", "cunderwrite", Region_informbookBean.class);
	}
}
