/*
 * Passes TableDAO the weightchange table, cimb database and WeightchangeBean row class; every
 * operation is inherited.
 */
package rte.bl.dataaccess.cimb;

import layout.bean.cimb.WeightchangeBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to weightchange@cimb.
public class WeightchangeDAO extends TableDAO {
	public WeightchangeDAO(UserInfo userInfo) {
		super(userInfo, "weightchange", "cimb", WeightchangeBean.class);
	}
}
