/*
 * Only a constructor, passing TableDAO the user, table name privilege_salestrans, cunderwrite and
 * Privilege_salestransBean.class; every operation is inherited.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Privilege_salestransBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to privilege_salestrans@cunderwrite.
public class Privilege_salestransDAO extends TableDAO {
	public Privilege_salestransDAO(UserInfo userInfo) {
		super(userInfo, "privilege_salestrans", "cunderwrite", Privilege_salestransBean.class);
	}
}
