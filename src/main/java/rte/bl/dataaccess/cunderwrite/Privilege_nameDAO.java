/*
 * Only a constructor, passing TableDAO the user, table name privilege_name, cunderwrite and
 * Privilege_nameBean.class; every operation is inherited.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Privilege_nameBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to privilege_name@cunderwrite.
public class Privilege_nameDAO extends TableDAO {
	public Privilege_nameDAO(UserInfo userInfo) {
		super(userInfo, "privilege_name", "cunderwrite", Privilege_nameBean.class);
	}
}
