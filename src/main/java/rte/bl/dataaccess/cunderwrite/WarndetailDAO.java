/*
 * Only a constructor, passing TableDAO the user, table name warndetail, cunderwrite and
 * WarndetailBean.class; every operation is inherited.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.WarndetailBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to warndetail@cunderwrite.
public class WarndetailDAO extends TableDAO {
	public WarndetailDAO(UserInfo userInfo) {
		super(userInfo, "warndetail", "cunderwrite", WarndetailBean.class);
	}
}
