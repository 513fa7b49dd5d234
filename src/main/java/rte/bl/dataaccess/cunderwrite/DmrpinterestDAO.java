/*
 * Binds TableDAO to table dmrpinterest in database cunderwrite, with DmrpinterestBean as the row
 * class; adds no methods of its own.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmrpinterestBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmrpinterest@cunderwrite.
public class DmrpinterestDAO extends TableDAO {
	public DmrpinterestDAO(UserInfo userInfo) {
		super(userInfo, "dmrpinterest", "cunderwrite", DmrpinterestBean.class);
	}
}
