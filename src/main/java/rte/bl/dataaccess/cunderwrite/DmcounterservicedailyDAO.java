/*
 * Binds TableDAO to table dmcounterservicedaily in database cunderwrite, with
 * DmcounterservicedailyBean as the row class; all behaviour comes from TableDAO, unchanged.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmcounterservicedailyBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmcounterservicedaily@cunderwrite.
public class DmcounterservicedailyDAO extends TableDAO {
	public DmcounterservicedailyDAO(UserInfo userInfo) {
		super(userInfo, "dmcounterservicedaily", "cunderwrite", DmcounterservicedailyBean.class);
	}
}
