/*
 * Only a constructor, passing TableDAO the user, table name printconsult, cunderwrite and
 * PrintconsultBean.class; every operation is inherited.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.PrintconsultBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to printconsult@cunderwrite.
public class PrintconsultDAO extends TableDAO {
	public PrintconsultDAO(UserInfo userInfo) {
		super(userInfo, "printconsult", "cunderwrite", PrintconsultBean.class);
	}
}
