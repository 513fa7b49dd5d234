/*
 * Maps table exclusive of mstpolicy to ExclusiveBean rows, opening TableDAO with the caller's
 * UserInfo.
 */
package rte.bl.dataaccess.mstpolicy;

import layout.bean.mstpolicy.ExclusiveBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to exclusive@mstpolicy.
public class ExclusiveDAO extends TableDAO {
	public ExclusiveDAO(UserInfo userInfo) {
		super(userInfo, "exclusive", "mstpolicy", ExclusiveBean.class);
	}
}
