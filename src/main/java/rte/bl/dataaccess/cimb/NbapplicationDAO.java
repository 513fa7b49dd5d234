/*
 * Gives access to nbapplication in cimb, mapping rows to NbapplicationBean; a same-named class in
 * cbranch underwrite serves cbranch.
 */
package rte.bl.dataaccess.cimb;

import layout.bean.cimb.NbapplicationBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to nbapplication@cimb.
public class NbapplicationDAO extends TableDAO {
	public NbapplicationDAO(UserInfo userInfo) {
		super(userInfo, "nbapplication", "cimb", NbapplicationBean.class);
	}
}
