/*
 * Only a constructor, passing TableDAO the user, table name printordrider, cunderwrite and
 * PrintordriderBean.class; every operation is inherited.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.PrintordriderBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to printordrider@cunderwrite.
public class PrintordriderDAO extends TableDAO {
	public PrintordriderDAO(UserInfo userInfo) {
		super(userInfo, "printordrider", "cunderwrite", PrintordriderBean.class);
	}
}
