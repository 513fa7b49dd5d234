/*
 * Passes TableDAO the areaname table, cunderwrite database and AreanameBean row class; every
 * operation is inherited unchanged.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.AreanameBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to areaname@cunderwrite.
public class AreanameDAO extends TableDAO {
	public AreanameDAO(UserInfo userInfo) {
		super(userInfo, "areaname", "cunderwrite", AreanameBean.class);
	}
}
