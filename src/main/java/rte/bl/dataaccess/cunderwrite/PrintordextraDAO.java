/*
 * Only a constructor, passing TableDAO the user, table name printordextra, cunderwrite and
 * PrintordextraBean.class; every operation is inherited.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.PrintordextraBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to printordextra@cunderwrite.
public class PrintordextraDAO extends TableDAO {
	public PrintordextraDAO(UserInfo userInfo) {
		super(userInfo, "printordextra", "cunderwrite", PrintordextraBean.class);
	}
}
