/*
 * Only a constructor, passing TableDAO the user, table name salesblacklist, cunderwrite and
 * SalesblacklistBean.class; every operation is inherited.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.SalesblacklistBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to salesblacklist@cunderwrite.
public class SalesblacklistDAO extends TableDAO {
	public SalesblacklistDAO(UserInfo userInfo) {
		super(userInfo, "salesblacklist", "cunderwrite", SalesblacklistBean.class);
	}
}
