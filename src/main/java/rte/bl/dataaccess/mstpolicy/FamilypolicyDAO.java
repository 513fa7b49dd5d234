/*
 * Maps table familypolicy of mstpolicy to FamilypolicyBean rows, opening TableDAO with the
 * caller's UserInfo.
 */
package rte.bl.dataaccess.mstpolicy;

import layout.bean.mstpolicy.FamilypolicyBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to familypolicy@mstpolicy.
public class FamilypolicyDAO extends TableDAO {
	public FamilypolicyDAO(UserInfo userInfo) {
		super(userInfo, "familypolicy", "mstpolicy", FamilypolicyBean.class);
	}
}
