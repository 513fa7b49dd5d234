/*
 * Binds TableDAO to table dmrefundbank in database cunderwrite, with DmrefundbankBean as the row
 * class; adds no methods of its own.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmrefundbankBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmrefundbank@cunderwrite.
public class DmrefundbankDAO extends TableDAO {
	public DmrefundbankDAO(UserInfo userInfo) {
		super(userInfo, "dmrefundbank", "cunderwrite", DmrefundbankBean.class);
	}
}
