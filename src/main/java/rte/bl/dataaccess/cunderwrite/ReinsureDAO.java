/*
 * Only a constructor, passing TableDAO the user, table name reinsure, cunderwrite and
 * ReinsureBean.class; every operation is inherited.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.ReinsureBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to reinsure@cunderwrite.
public class ReinsureDAO extends TableDAO {
	public ReinsureDAO(UserInfo userInfo) {
		super(userInfo, "reinsure", "cunderwrite", ReinsureBean.class);
	}
}
