/*
 * Binds TableDAO to a per-period table in cunderwrite named "dmemail" plus the period string,
 * using DmemailYYMMBean rows.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmemailYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmemailYYMM@cunderwrite.
public class DmemailYYMMDAO extends TableDAO {
	public DmemailYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "dmemail" + period, "cunderwrite", DmemailYYMMBean.class);
	}
}
