/*
 * Maps table warntext of cunderwrite to WarntextBean rows, opening TableDAO with the caller's
 * UserInfo.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.WarntextBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to warntext@cunderwrite.
public class WarntextDAO extends TableDAO {
	public WarntextDAO(UserInfo userInfo) {
		super(userInfo, "warntext", "cunderwrite", WarntextBean.class);
	}
}
