/*
 * Only a constructor, passing TableDAO the user, table name transfercase, cunderwrite and
 * TransfercaseBean.class; every operation is inherited.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.TransfercaseBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to transfercase@cunderwrite.
public class TransfercaseDAO extends TableDAO {
	public TransfercaseDAO(UserInfo userInfo) {
		super(userInfo, "transfercase", "cunderwrite", TransfercaseBean.class);
	}
}
