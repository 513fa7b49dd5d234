/*
 * Binds TableDAO to a per-period table in cunderwrite named "dmaddress" plus the period string,
 * with no separator, using DmaddressYYMMBean rows.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmaddressYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmaddressYYMM@cunderwrite.
public class DmaddressYYMMDAO extends TableDAO {
	public DmaddressYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "dmaddress" + period, "cunderwrite", DmaddressYYMMBean.class);
	}
}
