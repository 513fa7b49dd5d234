/*
 * Passes TableDAO the nbperson table, cimb database and NbpersonBean row class; every operation is
 * inherited.
 */
package rte.bl.dataaccess.cimb;

import layout.bean.cimb.NbpersonBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to nbperson@cimb.
public class NbpersonDAO extends TableDAO {
	public NbpersonDAO(UserInfo userInfo) {
		super(userInfo, "nbperson", "cimb", NbpersonBean.class);
	}
}
