/*
 * Only a constructor, passing TableDAO the user, table name responsibility, cunderwrite and
 * ResponsibilityBean.class; every operation is inherited.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.ResponsibilityBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to responsibility@cunderwrite.
public class ResponsibilityDAO extends TableDAO {
	public ResponsibilityDAO(UserInfo userInfo) {
		super(userInfo, "responsibility", "cunderwrite", ResponsibilityBean.class);
	}
}
