/*
 * Binds TableDAO to a per-period table in cunderwrite named "dmmedical" plus the period string,
 * with no separator, using DmmedicalYYMMBean rows.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmmedicalYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmmedicalYYMM@cunderwrite.
public class DmmedicalYYMMDAO extends TableDAO {
	public DmmedicalYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "dmmedical" + period, "cunderwrite", DmmedicalYYMMBean.class);
	}
}
