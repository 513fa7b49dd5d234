/*
 * Binds TableDAO to the branchpayment table in cimb, typing rows as BranchpaymentBean; it defines
 * nothing beyond its constructor.
 */
package rte.bl.dataaccess.cimb;

import layout.bean.cimb.BranchpaymentBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to branchpayment@cimb.
public class BranchpaymentDAO extends TableDAO {
	public BranchpaymentDAO(UserInfo userInfo) {
		super(userInfo, "branchpayment", "cimb", BranchpaymentBean.class);
	}
}
