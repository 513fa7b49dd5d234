/*
 * Only a constructor, passing TableDAO the user, table name tlfund, cunderwrite and
 * TlfundBean.class; every operation is inherited.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.TlfundBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to tlfund@cunderwrite.
public class TlfundDAO extends TableDAO {
	public TlfundDAO(UserInfo userInfo) {
		super(userInfo, "tlfund", "cunderwrite", TlfundBean.class);
	}
}
