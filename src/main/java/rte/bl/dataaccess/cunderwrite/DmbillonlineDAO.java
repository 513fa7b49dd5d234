/*
 * Binds TableDAO to table dmbillonline in database cunderwrite, with DmbillonlineBean as the row
 * class; adds no methods of its own.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmbillonlineBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmbillonline@cunderwrite.
public class DmbillonlineDAO extends TableDAO {
	public DmbillonlineDAO(UserInfo userInfo) {
		super(userInfo, "dmbillonline", "cunderwrite", DmbillonlineBean.class);
	}
}
