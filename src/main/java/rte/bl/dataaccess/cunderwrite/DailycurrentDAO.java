/*
 * Binds TableDAO to the fixed table dailycurrent in database cunderwrite, with DailycurrentBean as
 * the row class; no methods added.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DailycurrentBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dailycurrent@cunderwrite.
public class DailycurrentDAO extends TableDAO {
	public DailycurrentDAO(UserInfo userInfo) {
		super(userInfo, "dailycurrent", "cunderwrite", DailycurrentBean.class);
	}
}
