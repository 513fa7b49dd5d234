/*
 * Only a constructor, passing TableDAO the user, table name warn, cunderwrite and WarnBean.class;
 * every operation is inherited.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.WarnBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to warn@cunderwrite.
public class WarnDAO extends TableDAO {
	public WarnDAO(UserInfo userInfo) {
		super(userInfo, "warn", "cunderwrite", WarnBean.class);
	}
}
