/*
 * Passes TableDAO the witness table, cimb database and WitnessBean row class; every operation is
 * inherited.
 */
package rte.bl.dataaccess.cimb;

import layout.bean.cimb.WitnessBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to witness@cimb.
public class WitnessDAO extends TableDAO {
	public WitnessDAO(UserInfo userInfo) {
		super(userInfo, "witness", "cimb", WitnessBean.class);
	}
}
