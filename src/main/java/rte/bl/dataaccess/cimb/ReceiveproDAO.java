/*
 * Passes TableDAO the receivepro table, cimb database and ReceiveproBean row class; every
 * operation is inherited.
 */
package rte.bl.dataaccess.cimb;

import layout.bean.cimb.ReceiveproBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to receivepro@cimb.
public class ReceiveproDAO extends TableDAO {
	public ReceiveproDAO(UserInfo userInfo) {
		super(userInfo, "receivepro", "cimb", ReceiveproBean.class);
	}
}
