/*
 * Only a constructor, passing TableDAO the user, table name printind, cunderwrite and
 * PrintindBean.class; every operation is inherited.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.PrintindBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to printind@cunderwrite.
public class PrintindDAO extends TableDAO {
	public PrintindDAO(UserInfo userInfo) {
		super(userInfo, "printind", "cunderwrite", PrintindBean.class);
	}
}
