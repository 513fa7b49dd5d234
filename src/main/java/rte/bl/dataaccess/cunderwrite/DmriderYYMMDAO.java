/*
 * Binds TableDAO to a per-period table in cunderwrite named "dmrider" plus the period string,
 * using DmriderYYMMBean rows.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmriderYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmriderYYMM@cunderwrite.
public class DmriderYYMMDAO extends TableDAO {
	public DmriderYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "dmrider" + period, "cunderwrite", DmriderYYMMBean.class);
	}
}
