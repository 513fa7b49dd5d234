/*
 * Binds TableDAO to table dmbillover in database cunderwrite, with DmbilloverBean as the row
 * class; adds no other methods.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmbilloverBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmbillover@cunderwrite.
public class DmbilloverDAO extends TableDAO {
	public DmbilloverDAO(UserInfo userInfo) {
		super(userInfo, "dmbillover", "cunderwrite", DmbilloverBean.class);
	}
}
