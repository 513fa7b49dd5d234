/*
 * Only a constructor, passing TableDAO the user, table name privilege_subsale, cunderwrite and
 * Privilege_subsaleBean.class; every operation is inherited.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Privilege_subsaleBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to privilege_subsale@cunderwrite.
public class Privilege_subsaleDAO extends TableDAO {
	public Privilege_subsaleDAO(UserInfo userInfo) {
		super(userInfo, "privilege_subsale", "cunderwrite", Privilege_subsaleBean.class);
	}
}
