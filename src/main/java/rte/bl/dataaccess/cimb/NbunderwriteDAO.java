/*
 * Passes TableDAO the nbunderwrite table, cimb database and NbunderwriteBean row class; every
 * operation is inherited.
 */
package rte.bl.dataaccess.cimb;

import layout.bean.cimb.NbunderwriteBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to nbunderwrite@cimb.
public class NbunderwriteDAO extends TableDAO {
	public NbunderwriteDAO(UserInfo userInfo) {
		super(userInfo, "nbunderwrite", "cimb", NbunderwriteBean.class);
	}
}
