/*
 * Binds TableDAO to a per-period table in cunderwrite named "dmbeneficiary" plus the period
 * string, with no separator, using DmbeneficiaryYYMMBean rows.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmbeneficiaryYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmbeneficiaryYYMM@cunderwrite.
public class DmbeneficiaryYYMMDAO extends TableDAO {
	public DmbeneficiaryYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "dmbeneficiary" + period, "cunderwrite", DmbeneficiaryYYMMBean.class);
	}
}
