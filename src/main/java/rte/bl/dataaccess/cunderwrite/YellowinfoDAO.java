/*
 * Maps table yellowinfo of cunderwrite to YellowinfoBean rows, opening TableDAO with the caller's
 * UserInfo.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.YellowinfoBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to yellowinfo@cunderwrite.
public class YellowinfoDAO extends TableDAO {
	public YellowinfoDAO(UserInfo userInfo) {
		super(userInfo, "yellowinfo", "cunderwrite", YellowinfoBean.class);
	}
}
