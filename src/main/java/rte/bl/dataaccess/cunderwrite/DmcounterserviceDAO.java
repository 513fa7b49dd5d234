/*
 * Binds TableDAO to table dmcounterservice in database cunderwrite, with DmcounterserviceBean as
 * the row class; all behaviour comes from TableDAO.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmcounterserviceBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmcounterservice@cunderwrite.
public class DmcounterserviceDAO extends TableDAO {
	public DmcounterserviceDAO(UserInfo userInfo) {
		super(userInfo, "dmcounterservice", "cunderwrite", DmcounterserviceBean.class);
	}
}
