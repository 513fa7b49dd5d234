/*
 * Only a constructor, passing TableDAO the user, table name region_informdetail, cunderwrite and
 * Region_informdetailBean.class; every operation is inherited.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Region_informdetailBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to region_informdetail@cunderwrite.
public class Region_informdetailDAO extends TableDAO {
	public Region_informdetailDAO(UserInfo userInfo) {
		super(userInfo, "region_informdetail", "cunderwrite", Region_informdetailBean.class);
	}
}
