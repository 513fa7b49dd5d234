/*
 * Passes TableDAO the nbtelephone table, cimb database and NbtelephoneBean row class; every
 * operation is inherited.
 */
package rte.bl.dataaccess.cimb;

import layout.bean.cimb.NbtelephoneBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to nbtelephone@cimb.
public class NbtelephoneDAO extends TableDAO {
	public NbtelephoneDAO(UserInfo userInfo) {
		super(userInfo, "nbtelephone", "cimb", NbtelephoneBean.class);
	}
}
