/*
 * Only a constructor, passing TableDAO the user, table name privilege_sales, cunderwrite and
 * Privilege_salesBean.class; every operation is inherited.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Privilege_salesBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to privilege_sales@cunderwrite.
public class Privilege_salesDAO extends TableDAO {
	public Privilege_salesDAO(UserInfo userInfo) {
		super(userInfo, "privilege_sales", "cunderwrite", Privilege_salesBean.class);
	}
}
