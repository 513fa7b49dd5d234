/*
 * Passes TableDAO the adjustfund table, cunderwrite database and AdjustfundBean row class; every
 * operation is inherited unchanged.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.AdjustfundBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to adjustfund@cunderwrite.
public class AdjustfundDAO extends TableDAO {
	public AdjustfundDAO(UserInfo userInfo) {
		super(userInfo, "adjustfund", "cunderwrite", AdjustfundBean.class);
	}
}
