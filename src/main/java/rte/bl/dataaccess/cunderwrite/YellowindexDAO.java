/*
 * Maps table yellowindex of cunderwrite to YellowindexBean rows, opening TableDAO with the
 * caller's UserInfo.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.YellowindexBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to yellowindex@cunderwrite.
public class YellowindexDAO extends TableDAO {
	public YellowindexDAO(UserInfo userInfo) {
		super(userInfo, "yellowindex", "cunderwrite", YellowindexBean.class);
	}
}
