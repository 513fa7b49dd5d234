package rte.bl.dataaccess.receipt;

import layout.bean.receipt.GioMarketRiderofferYYYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to gioMarketRiderofferYYYYMM@receipt.
public class GioMarketRiderofferYYYYMMDAO extends TableDAO {
	public GioMarketRiderofferYYYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "gioMarketRideroffer" + period, "receipt", GioMarketRiderofferYYYYMMBean.class);
	}
}
