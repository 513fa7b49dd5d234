/*
 * Passes TableDAO the approve_rideroffer table, cunderwrite database and Approve_riderofferBean
 * row class; every operation is inherited from TableDAO unchanged.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Approve_riderofferBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to approve_rideroffer@cunderwrite.
public class Approve_riderofferDAO extends TableDAO {
	public Approve_riderofferDAO(UserInfo userInfo) {
		super(userInfo, "approve_rideroffer", "cunderwrite", Approve_riderofferBean.class);
	}
}
