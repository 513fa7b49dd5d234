/*
 * Passes TableDAO the sellerposition table, cimb database and SellerpositionBean row class; every
 * operation is inherited unchanged.
 */
package rte.bl.dataaccess.cimb;

import layout.bean.cimb.SellerpositionBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to sellerposition@cimb.
public class SellerpositionDAO extends TableDAO {
	public SellerpositionDAO(UserInfo userInfo) {
		super(userInfo, "sellerposition", "cimb", SellerpositionBean.class);
	}
}
