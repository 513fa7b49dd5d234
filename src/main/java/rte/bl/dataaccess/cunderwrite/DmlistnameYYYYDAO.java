/*
 * Binds TableDAO to a per-period table in cunderwrite named "dmlistname" plus the period string,
 * with no separator, using DmlistnameYYYYBean rows.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmlistnameYYYYBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmlistnameYYYY@cunderwrite.
public class DmlistnameYYYYDAO extends TableDAO {
	public DmlistnameYYYYDAO(UserInfo userInfo, String period) {
		super(userInfo, "dmlistname" + period, "cunderwrite", DmlistnameYYYYBean.class);
	}
}
