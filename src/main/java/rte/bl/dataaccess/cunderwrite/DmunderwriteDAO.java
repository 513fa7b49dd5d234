/*
 * Adds no methods. It hands TableDAO the user, table dmunderwrite, the name cunderwrite and the
 * DmunderwriteBean class.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmunderwriteBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmunderwrite@cunderwrite.
public class DmunderwriteDAO extends TableDAO {
	public DmunderwriteDAO(UserInfo userInfo) {
		super(userInfo, "dmunderwrite", "cunderwrite", DmunderwriteBean.class);
	}
}
