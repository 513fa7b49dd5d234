/*
 * Maps table exclusivepassword of mstpolicy to ExclusivepasswordBean rows, opening TableDAO with
 * the caller's UserInfo for inherited calls.
 */
package rte.bl.dataaccess.mstpolicy;

import layout.bean.mstpolicy.ExclusivepasswordBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to exclusivepassword@mstpolicy.
public class ExclusivepasswordDAO extends TableDAO {
	public ExclusivepasswordDAO(UserInfo userInfo) {
		super(userInfo, "exclusivepassword", "mstpolicy", ExclusivepasswordBean.class);
	}
}
