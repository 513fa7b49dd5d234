/*
 * Maps table nbinsured of hbranch to NbinsuredBean rows through TableDAO with the caller's
 * UserInfo.
 */
package rte.bl.dataaccess.hbranch;

import layout.bean.hbranch.NbinsuredBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to nbinsured@hbranch.
public class NbinsuredDAO extends TableDAO {
	public NbinsuredDAO(UserInfo userInfo) {
		super(userInfo, "nbinsured", "hbranch", NbinsuredBean.class);
	}
}
