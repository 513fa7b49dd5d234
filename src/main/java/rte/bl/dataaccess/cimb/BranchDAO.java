/*
 * Binds TableDAO to the branch table in cimb with BranchBean rows; all operations are inherited.
 */
package rte.bl.dataaccess.cimb;

import layout.bean.cimb.BranchBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to branch@cimb.
public class BranchDAO extends TableDAO {
	public BranchDAO(UserInfo userInfo) {
		super(userInfo, "branch", "cimb", BranchBean.class);
	}
}
