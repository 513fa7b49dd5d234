/*
 * Binds TableDAO to a per-period table in cunderwrite named "dmphone" plus the period string,
 * using DmphoneYYMMBean rows.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmphoneYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmphoneYYMM@cunderwrite.
public class DmphoneYYMMDAO extends TableDAO {
	public DmphoneYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "dmphone" + period, "cunderwrite", DmphoneYYMMBean.class);
	}
}
