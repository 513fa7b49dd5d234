/*
 * Configures TableDAO with table "permission" in "cunderwrite" and row class PermissionBean, and
 * adds nothing beyond the constructor.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.PermissionBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to permission@cunderwrite.
public class PermissionDAO extends TableDAO {
	public PermissionDAO(UserInfo userInfo) {
		super(userInfo, "permission", "cunderwrite", PermissionBean.class);
	}
}
