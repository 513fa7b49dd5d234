/*
 * Only a constructor, passing TableDAO the user, table name privilege_mainsale, cunderwrite and
 * Privilege_mainsaleBean.class; every operation is inherited.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Privilege_mainsaleBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to privilege_mainsale@cunderwrite.
public class Privilege_mainsaleDAO extends TableDAO {
	public Privilege_mainsaleDAO(UserInfo userInfo) {
		super(userInfo, "privilege_mainsale", "cunderwrite", Privilege_mainsaleBean.class);
	}
}
