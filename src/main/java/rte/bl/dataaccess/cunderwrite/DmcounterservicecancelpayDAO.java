/*
 * Binds TableDAO to table dmcounterservicecancelpay in database cunderwrite, with
 * DmcounterservicecancelpayBean as the row class; all behaviour comes from TableDAO, as nothing is
 * overridden.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmcounterservicecancelpayBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmcounterservicecancelpay@cunderwrite.
public class DmcounterservicecancelpayDAO extends TableDAO {
	public DmcounterservicecancelpayDAO(UserInfo userInfo) {
		super(userInfo, "dmcounterservicecancelpay", "cunderwrite", DmcounterservicecancelpayBean.class);
	}
}
