/*
 * Passes TableDAO the tlpayer table, cimb database and TlpayerBean row class; every operation is
 * inherited.
 */
package rte.bl.dataaccess.cimb;

import layout.bean.cimb.TlpayerBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to tlpayer@cimb.
public class TlpayerDAO extends TableDAO {
	public TlpayerDAO(UserInfo userInfo) {
		super(userInfo, "tlpayer", "cimb", TlpayerBean.class);
	}
}
