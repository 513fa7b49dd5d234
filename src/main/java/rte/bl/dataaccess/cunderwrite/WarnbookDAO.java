/*
 * Only a constructor, passing TableDAO the user, table name warnbook, cunderwrite and
 * WarnbookBean.class; every operation is inherited.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.WarnbookBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to warnbook@cunderwrite.
public class WarnbookDAO extends TableDAO {
	public WarnbookDAO(UserInfo userInfo) {
		super(userInfo, "warnbook", "cunderwrite", WarnbookBean.class);
	}
}
