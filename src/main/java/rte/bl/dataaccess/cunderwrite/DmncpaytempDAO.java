/*
 * Binds TableDAO to table dmncpaytemp in database cunderwrite, with DmncpaytempBean as the row
 * class; adds no other methods.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmncpaytempBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmncpaytemp@cunderwrite.
public class DmncpaytempDAO extends TableDAO {
	public DmncpaytempDAO(UserInfo userInfo) {
		super(userInfo, "dmncpaytemp", "cunderwrite", DmncpaytempBean.class);
	}
}
