/*
 * Passes TableDAO the area table, cunderwrite database and AreaBean row class; every operation is
 * inherited.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.AreaBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to area@cunderwrite.
public class AreaDAO extends TableDAO {
	public AreaDAO(UserInfo userInfo) {
		super(userInfo, "area", "cunderwrite", AreaBean.class);
	}
}
