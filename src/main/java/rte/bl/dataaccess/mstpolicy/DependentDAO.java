/*
 * Maps table dependent of mstpolicy to DependentBean rows, opening TableDAO with the caller's
 * UserInfo.
 */
package rte.bl.dataaccess.mstpolicy;

import layout.bean.mstpolicy.DependentBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dependent@mstpolicy.
public class DependentDAO extends TableDAO {
	public DependentDAO(UserInfo userInfo) {
		super(userInfo, "dependent", "mstpolicy", DependentBean.class);
	}
}
