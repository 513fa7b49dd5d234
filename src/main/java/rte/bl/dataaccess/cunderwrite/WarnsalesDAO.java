/*
 * Maps table warnsales of cunderwrite to WarnsalesBean rows, opening TableDAO with the caller's
 * UserInfo.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.WarnsalesBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to warnsales@cunderwrite.
public class WarnsalesDAO extends TableDAO {
	public WarnsalesDAO(UserInfo userInfo) {
		super(userInfo, "warnsales", "cunderwrite", WarnsalesBean.class);
	}
}
