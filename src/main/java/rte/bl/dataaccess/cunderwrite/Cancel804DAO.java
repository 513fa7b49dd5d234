/*
 * Passes TableDAO the cancel804 table, cunderwrite database and Cancel804Bean row class; every
 * operation is inherited unchanged.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Cancel804Bean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to cancel804@cunderwrite.
public class Cancel804DAO extends TableDAO {
	public Cancel804DAO(UserInfo userInfo) {
		super(userInfo, "cancel804", "cunderwrite", Cancel804Bean.class);
	}
}
