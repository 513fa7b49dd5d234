/*
 * Maps table nbmedical of hbranch to NbmedicalBean rows through TableDAO with the caller's
 * UserInfo.
 */
package rte.bl.dataaccess.hbranch;

import layout.bean.hbranch.NbmedicalBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to nbmedical@hbranch.
public class NbmedicalDAO extends TableDAO {
	public NbmedicalDAO(UserInfo userInfo) {
		super(userInfo, "nbmedical", "hbranch", NbmedicalBean.class);
	}
}
