/*
 * Passes the caller's UserInfo, the table name dsubmit_rideroffer, the name receipt and
 * Dsubmit_riderofferBean to TableDAO; adds nothing else.
 */
package rte.bl.dataaccess.receipt;

import layout.bean.receipt.Dsubmit_riderofferBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dsubmit_rideroffer@receipt.
public class Dsubmit_riderofferDAO extends TableDAO {
	public Dsubmit_riderofferDAO(UserInfo userInfo) {
		super(userInfo, "dsubmit_rideroffer", "receipt", Dsubmit_riderofferBean.class);
	}
}
