/*
 * Appends the caller's period to "gio_market_rideroffer" to form the table name, so each period
 * string selects its own receipt table, with GioMarketRiderOfferYYYYMMBean rows.
 */
package rte.bl.dataaccess.receipt;

import layout.bean.receipt.GioMarketRiderOfferYYYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to gio_market_riderofferYYYYMM@receipt.
public class GioMarketRiderofferYYYYMMDAO extends TableDAO {
	public GioMarketRiderofferYYYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "gio_market_rideroffer" + period, "receipt", GioMarketRiderOfferYYYYMMBean.class);
	}
}
