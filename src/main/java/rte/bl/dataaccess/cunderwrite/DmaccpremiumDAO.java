/*
 * Binds TableDAO to table dmaccpremium in database cunderwrite, with DmaccpremiumBean as the row
 * class; adds no methods of its own.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmaccpremiumBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmaccpremium@cunderwrite.
public class DmaccpremiumDAO extends TableDAO {
	public DmaccpremiumDAO(UserInfo userInfo) {
		super(userInfo, "dmaccpremium", "cunderwrite", DmaccpremiumBean.class);
	}
}
