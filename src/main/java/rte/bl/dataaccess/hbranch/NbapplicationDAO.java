/*
 * Maps table nbapplication of hbranch to NbapplicationBean rows through TableDAO with the caller's
 * UserInfo.
 */
package rte.bl.dataaccess.hbranch;

import layout.bean.hbranch.NbapplicationBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to nbapplication@hbranch.
public class NbapplicationDAO extends TableDAO {
	public NbapplicationDAO(UserInfo userInfo) {
		super(userInfo, "nbapplication", "hbranch", NbapplicationBean.class);
	}
}
