/*
 * Gives table access to branchremark in cimb with BranchremarkBean rows; all reads and writes are
 * inherited.
 */
package rte.bl.dataaccess.cimb;

import layout.bean.cimb.BranchremarkBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to branchremark@cimb.
public class BranchremarkDAO extends TableDAO {
	public BranchremarkDAO(UserInfo userInfo) {
		super(userInfo, "branchremark", "cimb", BranchremarkBean.class);
	}
}
