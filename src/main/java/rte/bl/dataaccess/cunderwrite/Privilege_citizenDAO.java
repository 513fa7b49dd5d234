/*
 * Only a constructor, passing TableDAO the user, table name privilege_citizen, cunderwrite and
 * Privilege_citizenBean.class; every operation is inherited.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Privilege_citizenBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to privilege_citizen@cunderwrite.
public class Privilege_citizenDAO extends TableDAO {
	public Privilege_citizenDAO(UserInfo userInfo) {
		super(userInfo, "privilege_citizen", "cunderwrite", Privilege_citizenBean.class);
	}
}
