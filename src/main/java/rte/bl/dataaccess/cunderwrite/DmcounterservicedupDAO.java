/*
 * Binds TableDAO to table dmcounterservicedup in database cunderwrite, with
 * DmcounterservicedupBean as the row class; all behaviour comes from TableDAO, unchanged.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmcounterservicedupBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmcounterservicedup@cunderwrite.
public class DmcounterservicedupDAO extends TableDAO {
	public DmcounterservicedupDAO(UserInfo userInfo) {
		super(userInfo, "dmcounterservicedup", "cunderwrite", DmcounterservicedupBean.class);
	}
}
