/*
 * Only a constructor, passing TableDAO the user, table name privilege_millioncase, cunderwrite and
 * Privilege_millioncaseBean.class; every operation is inherited.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Privilege_millioncaseBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to privilege_millioncase@cunderwrite.
public class Privilege_millioncaseDAO extends TableDAO {
	public Privilege_millioncaseDAO(UserInfo userInfo) {
		super(userInfo, "privilege_millioncase", "cunderwrite", Privilege_millioncaseBean.class);
	}
}
