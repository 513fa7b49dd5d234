/*
 * Only a constructor, passing TableDAO the user, table name tabianicsv, cunderwrite and
 * TabianicsvBean.class; every operation is inherited.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.TabianicsvBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to tabianicsv@cunderwrite.
public class TabianicsvDAO extends TableDAO {
	public TabianicsvDAO(UserInfo userInfo) {
		super(userInfo, "tabianicsv", "cunderwrite", TabianicsvBean.class);
	}
}
