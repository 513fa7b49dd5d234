/*
 * Binds TableDAO to table dmcounterserviceerr in database cunderwrite, with
 * DmcounterserviceerrBean as the row class; all behaviour comes from TableDAO, unchanged.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmcounterserviceerrBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmcounterserviceerr@cunderwrite.
public class DmcounterserviceerrDAO extends TableDAO {
	public DmcounterserviceerrDAO(UserInfo userInfo) {
		super(userInfo, "dmcounterserviceerr", "cunderwrite", DmcounterserviceerrBean.class);
	}
}
