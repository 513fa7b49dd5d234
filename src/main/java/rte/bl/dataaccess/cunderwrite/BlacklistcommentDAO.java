/*
 * Passes TableDAO the blacklistcomment table, cunderwrite database and BlacklistcommentBean row
 * class; every operation is inherited from TableDAO unchanged.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.BlacklistcommentBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to blacklistcomment@cunderwrite.
public class BlacklistcommentDAO extends TableDAO {
	public BlacklistcommentDAO(UserInfo userInfo) {
		super(userInfo, "blacklistcomment", "cunderwrite", BlacklistcommentBean.class);
	}
}
