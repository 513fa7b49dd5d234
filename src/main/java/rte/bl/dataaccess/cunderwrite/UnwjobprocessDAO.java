/*
 * Only a constructor, passing TableDAO the user, table name unwjobprocess, cunderwrite and
 * UnwjobprocessBean.class; every operation is inherited.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.UnwjobprocessBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to unwjobprocess@cunderwrite.
public class UnwjobprocessDAO extends TableDAO {
	public UnwjobprocessDAO(UserInfo userInfo) {
		super(userInfo, "unwjobprocess", "cunderwrite", UnwjobprocessBean.class);
	}
}
