/*
 * Only a constructor, passing TableDAO the user, table name privilege_exercise, cunderwrite and
 * Privilege_exerciseBean.class; every operation is inherited.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Privilege_exerciseBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to privilege_exercise@cunderwrite.
public class Privilege_exerciseDAO extends TableDAO {
	public Privilege_exerciseDAO(UserInfo userInfo) {
		super(userInfo, "privilege_exercise", "cunderwrite", Privilege_exerciseBean.class);
	}
}
