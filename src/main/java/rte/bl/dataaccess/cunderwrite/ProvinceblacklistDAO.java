/*
 * Only a constructor, passing TableDAO the user, table name provinceblacklist, cunderwrite and
 * ProvinceblacklistBean.class; every operation is inherited.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.ProvinceblacklistBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to provinceblacklist@cunderwrite.
public class ProvinceblacklistDAO extends TableDAO {
	public ProvinceblacklistDAO(UserInfo userInfo) {
		super(userInfo, "provinceblacklist", "cunderwrite", ProvinceblacklistBean.class);
	}
}
