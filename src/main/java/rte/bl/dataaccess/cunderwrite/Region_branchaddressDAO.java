/*
 * Only a constructor, passing TableDAO the user, table name region_branchaddress, cunderwrite and
 * Region_branchaddressBean.class; every operation is inherited.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Region_branchaddressBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to region_branchaddress@cunderwrite.
public class Region_branchaddressDAO extends TableDAO {
	public Region_branchaddressDAO(UserInfo userInfo) {
		super(userInfo, "region_branchaddress", "cunderwrite", Region_branchaddressBean.class);
	}
}
