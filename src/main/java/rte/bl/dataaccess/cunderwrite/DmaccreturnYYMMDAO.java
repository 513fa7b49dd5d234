/*
 * Binds TableDAO to a per-period table in cunderwrite named "dmaccreturn" plus the period string,
 * with no separator, using DmaccreturnYYMMBean rows.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmaccreturnYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmaccreturnYYMM@cunderwrite.
public class DmaccreturnYYMMDAO extends TableDAO {
	public DmaccreturnYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "dmaccreturn" + period, "cunderwrite", DmaccreturnYYMMBean.class);
	}
}
