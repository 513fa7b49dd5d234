/*
 * Binds TableDAO to nbinsured in cbranch with NbinsuredBean rows; a cimb class of the same name
 * targets cimb.
 */
package rte.bl.dataaccess.cbranch.underwrite;

import layout.bean.cbranch.underwrite.NbinsuredBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to nbinsured@cbranch.
public class NbinsuredDAO extends TableDAO {
	public NbinsuredDAO(UserInfo userInfo) {
		super(userInfo, "nbinsured", "cbranch", NbinsuredBean.class);
	}
}
