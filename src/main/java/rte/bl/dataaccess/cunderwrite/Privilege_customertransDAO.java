/*
 * Only a constructor, passing TableDAO the user, table name privilege_customertrans, cunderwrite
 * and Privilege_customertransBean.class; every operation is inherited.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Privilege_customertransBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to privilege_customertrans@cunderwrite.
public class Privilege_customertransDAO extends TableDAO {
	public Privilege_customertransDAO(UserInfo userInfo) {
		super(userInfo, "privilege_customertrans", "cunderwrite", Privilege_customertransBean.class);
	}
}
