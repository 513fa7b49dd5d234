/*
 * Appends the caller's period to "market_rideroffer" to form the table name, so each period string
 * selects its own receipt table, read as Market_riderofferYYYYMMBean.
 */
package rte.bl.dataaccess.receipt;

import layout.bean.receipt.Market_riderofferYYYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to market_riderofferYYYYMM@receipt.
public class Market_riderofferYYYYMMDAO extends TableDAO {
	public Market_riderofferYYYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "market_rideroffer" + period, "receipt", Market_riderofferYYYYMMBean.class);
	}
}
