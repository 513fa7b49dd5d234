/*
 * Passes TableDAO the cancelbook table, cunderwrite database and CancelbookBean row class; every
 * operation is inherited unchanged.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.CancelbookBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to cancelbook@cunderwrite.
public class CancelbookDAO extends TableDAO {
	public CancelbookDAO(UserInfo userInfo) {
		super(userInfo, "cancelbook", "cunderwrite", CancelbookBean.class);
	}
}
