/*
 * Passes TableDAO the payer table, cimb database and PayerBean row class; every operation is
 * inherited.
 */
package rte.bl.dataaccess.cimb;

import layout.bean.cimb.PayerBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to payer@cimb.
public class PayerDAO extends TableDAO {
	public PayerDAO(UserInfo userInfo) {
		super(userInfo, "payer", "cimb", PayerBean.class);
	}
}
