/*
 * Configures TableDAO with table "pendingapp" in "cunderwrite" and row class PendingappBean, and
 * adds nothing beyond the constructor.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.PendingappBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to pendingapp@cunderwrite.
public class PendingappDAO extends TableDAO {
	public PendingappDAO(UserInfo userInfo) {
		super(userInfo, "pendingapp", "cunderwrite", PendingappBean.class);
	}
}
