/*
 * Binds TableDAO to table dmconsultfile in database cunderwrite, with DmconsultfileBean as the row
 * class; adds no methods of its own.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmconsultfileBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmconsultfile@cunderwrite.
public class DmconsultfileDAO extends TableDAO {
	public DmconsultfileDAO(UserInfo userInfo) {
		super(userInfo, "dmconsultfile", "cunderwrite", DmconsultfileBean.class);
	}
}
