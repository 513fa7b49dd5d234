/*
 * Gives access to nbinsured in cimb, typing rows as NbinsuredBean; a same-named cbranch class
 * targets cbranch instead.
 */
package rte.bl.dataaccess.cimb;

import layout.bean.cimb.NbinsuredBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to nbinsured@cimb.
public class NbinsuredDAO extends TableDAO {
	public NbinsuredDAO(UserInfo userInfo) {
		super(userInfo, "nbinsured", "cimb", NbinsuredBean.class);
	}
}
