/*
 * Passes TableDAO the nbrider table, cimb database and NbriderBean row class; every operation is
 * inherited.
 */
package rte.bl.dataaccess.cimb;

import layout.bean.cimb.NbriderBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to nbrider@cimb.
public class NbriderDAO extends TableDAO {
	public NbriderDAO(UserInfo userInfo) {
		super(userInfo, "nbrider", "cimb", NbriderBean.class);
	}
}
