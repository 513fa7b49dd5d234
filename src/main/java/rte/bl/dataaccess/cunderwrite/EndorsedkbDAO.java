/*
 * Adds no methods. It gives TableDAO the user, table endorsedkb, cunderwrite and the
 * EndorsedkbBean class.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.EndorsedkbBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to endorsedkb@cunderwrite.
public class EndorsedkbDAO extends TableDAO {
	public EndorsedkbDAO(UserInfo userInfo) {
		super(userInfo, "endorsedkb", "cunderwrite", EndorsedkbBean.class);
	}
}
