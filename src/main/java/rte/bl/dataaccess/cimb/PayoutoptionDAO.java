/*
 * Passes TableDAO the payoutoption table, cimb database and PayoutoptionBean row class; every
 * operation is inherited.
 */
package rte.bl.dataaccess.cimb;

import layout.bean.cimb.PayoutoptionBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to payoutoption@cimb.
public class PayoutoptionDAO extends TableDAO {
	public PayoutoptionDAO(UserInfo userInfo) {
		super(userInfo, "payoutoption", "cimb", PayoutoptionBean.class);
	}
}
