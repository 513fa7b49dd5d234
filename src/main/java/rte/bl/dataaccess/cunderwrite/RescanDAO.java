/*
 * Only a constructor, passing TableDAO the user, table name rescan, cunderwrite and
 * RescanBean.class; every operation is inherited.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.RescanBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to rescan@cunderwrite.
public class RescanDAO extends TableDAO {
	public RescanDAO(UserInfo userInfo) {
		super(userInfo, "rescan", "cunderwrite", RescanBean.class);
	}
}
