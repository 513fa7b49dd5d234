/*
 * Binds TableDAO to a per-period table in cunderwrite named "dmguardian" plus the period string,
 * with no separator, using DmguardianYYMMBean rows.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmguardianYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmguardianYYMM@cunderwrite.
public class DmguardianYYMMDAO extends TableDAO {
	public DmguardianYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "dmguardian" + period, "cunderwrite", DmguardianYYMMBean.class);
	}
}
