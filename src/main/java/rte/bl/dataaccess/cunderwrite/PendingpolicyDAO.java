/*
 * Configures TableDAO with table "pendingpolicy" in "cunderwrite" and row class PendingpolicyBean,
 * and adds nothing beyond the constructor.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.PendingpolicyBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to pendingpolicy@cunderwrite.
public class PendingpolicyDAO extends TableDAO {
	public PendingpolicyDAO(UserInfo userInfo) {
		super(userInfo, "pendingpolicy", "cunderwrite", PendingpolicyBean.class);
	}
}
