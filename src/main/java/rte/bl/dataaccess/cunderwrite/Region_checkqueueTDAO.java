/*
 * Only a constructor; the table name is region_checkqueue plus the caller's period, so period
 * "2401" gives region_checkqueue2401.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Region_checkqueueTBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to region_checkqueueT@cunderwrite.
public class Region_checkqueueTDAO extends TableDAO {
	public Region_checkqueueTDAO(UserInfo userInfo, String period) {
		super(userInfo, "region_checkqueue" + period, "cunderwrite", Region_checkqueueTBean.class);
	}
}
