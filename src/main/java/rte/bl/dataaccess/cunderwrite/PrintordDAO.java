/*
 * Only a constructor, passing TableDAO the user, table name printord, cunderwrite and
 * PrintordBean.class; every operation is inherited.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.PrintordBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to printord@cunderwrite.
public class PrintordDAO extends TableDAO {
	public PrintordDAO(UserInfo userInfo) {
		super(userInfo, "printord", "cunderwrite", PrintordBean.class);
	}
}
