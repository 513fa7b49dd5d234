/*
 * Passes TableDAO the transferPlan table, cimb database and TransferPlanBean row class; every
 * operation is inherited.
 */
package rte.bl.dataaccess.cimb;

import layout.bean.cimb.TransferPlanBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to transferPlan@cimb.
public class TransferPlanDAO extends TableDAO {
	public TransferPlanDAO(UserInfo userInfo) {
		super(userInfo, "transferPlan", "cimb", TransferPlanBean.class);
	}
}
