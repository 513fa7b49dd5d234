/*
 * Binds TableDAO to table dmrefundmain in database cunderwrite, with DmrefundmainBean as the row
 * class; adds no methods of its own.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmrefundmainBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmrefundmain@cunderwrite.
public class DmrefundmainDAO extends TableDAO {
	public DmrefundmainDAO(UserInfo userInfo) {
		super(userInfo, "dmrefundmain", "cunderwrite", DmrefundmainBean.class);
	}
}
