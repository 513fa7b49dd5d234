/*
 * Binds TableDAO to a per-period table in cunderwrite whose name is "dmapplication" plus the
 * period string; a null period gives "dmapplicationnull".
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmapplicationYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmapplicationYYMM@cunderwrite.
public class DmapplicationYYMMDAO extends TableDAO {
	public DmapplicationYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "dmapplication" + period, "cunderwrite", DmapplicationYYMMBean.class);
	}
}
