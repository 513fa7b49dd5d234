/*
 * Only a constructor, passing TableDAO the user, table name replacerider, cunderwrite and
 * ReplaceriderBean.class; every operation is inherited.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.ReplaceriderBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to replacerider@cunderwrite.
public class ReplaceriderDAO extends TableDAO {
	public ReplaceriderDAO(UserInfo userInfo) {
		super(userInfo, "replacerider", "cunderwrite", ReplaceriderBean.class);
	}
}
