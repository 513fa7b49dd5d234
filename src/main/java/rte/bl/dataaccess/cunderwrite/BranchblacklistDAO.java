/*
 * Passes TableDAO the branchblacklist table, cunderwrite database and BranchblacklistBean row
 * class; every operation is inherited from TableDAO unchanged.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.BranchblacklistBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to branchblacklist@cunderwrite.
public class BranchblacklistDAO extends TableDAO {
	public BranchblacklistDAO(UserInfo userInfo) {
		super(userInfo, "branchblacklist", "cunderwrite", BranchblacklistBean.class);
	}
}
