/*
 * Gives access to the branchmap table in cimb with BranchmapBean rows; every query and write comes
 * from TableDAO.
 */
package rte.bl.dataaccess.cimb;

import layout.bean.cimb.BranchmapBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to branchmap@cimb.
public class BranchmapDAO extends TableDAO {
	public BranchmapDAO(UserInfo userInfo) {
		super(userInfo, "branchmap", "cimb", BranchmapBean.class);
	}
}
