/*
 * Passes TableDAO the appstatusw table, cunderwrite database and AppstatuswBean row class; every
 * operation is inherited unchanged.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.AppstatuswBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to appstatusw@cunderwrite.
public class AppstatuswDAO extends TableDAO {
	public AppstatuswDAO(UserInfo userInfo) {
		super(userInfo, "appstatusw", "cunderwrite", AppstatuswBean.class);
	}
}
