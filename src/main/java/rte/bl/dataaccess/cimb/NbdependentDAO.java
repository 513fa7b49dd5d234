/*
 * Gives table access to nbdependent in cimb with NbdependentBean rows; a same-named cbranch class
 * targets cbranch.
 */
package rte.bl.dataaccess.cimb;

import layout.bean.cimb.NbdependentBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to nbdependent@cimb.
public class NbdependentDAO extends TableDAO {
	public NbdependentDAO(UserInfo userInfo) {
		super(userInfo, "nbdependent", "cimb", NbdependentBean.class);
	}
}
