/*
 * Builds the table name as "confuseID" plus the caller's period with no separator, so period "X"
 * gives "confuseIDX"; rows use ConfuseIDYYMMBean.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.ConfuseIDYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to confuseIDYYMM@cunderwrite.
public class ConfuseIDYYMMDAO extends TableDAO {
	public ConfuseIDYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "confuseID" + period, "cunderwrite", ConfuseIDYYMMBean.class);
	}
}
