/*
 * Only a constructor, passing TableDAO the user, table name rejectcase, cunderwrite and
 * RejectcaseBean.class; every operation is inherited.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.RejectcaseBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to rejectcase@cunderwrite.
public class RejectcaseDAO extends TableDAO {
	public RejectcaseDAO(UserInfo userInfo) {
		super(userInfo, "rejectcase", "cunderwrite", RejectcaseBean.class);
	}
}
