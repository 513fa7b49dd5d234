/*
 * Passes TableDAO the casemovement table, cumis database and CasemovementBean row class; every
 * operation is inherited unchanged.
 */
package rte.bl.dataaccess.cumis;

import layout.bean.cumis.CasemovementBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to casemovement@cumis.
public class CasemovementDAO extends TableDAO {
	public CasemovementDAO(UserInfo userInfo) {
		super(userInfo, "casemovement", "cumis", CasemovementBean.class);
	}
}
