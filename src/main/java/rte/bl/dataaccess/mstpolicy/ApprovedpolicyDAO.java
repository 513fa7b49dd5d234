/*
 * Maps table approvedpolicy of mstpolicy to ApprovedpolicyBean rows, opening TableDAO with the
 * caller's UserInfo for inherited calls.
 */
package rte.bl.dataaccess.mstpolicy;

import layout.bean.mstpolicy.ApprovedpolicyBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to approvedpolicy@mstpolicy.
public class ApprovedpolicyDAO extends TableDAO {
	public ApprovedpolicyDAO(UserInfo userInfo) {
		super(userInfo, "approvedpolicy", "mstpolicy", ApprovedpolicyBean.class);
	}
}
