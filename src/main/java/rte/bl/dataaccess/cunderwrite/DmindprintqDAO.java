/*
 * Binds TableDAO to table dmindprintq in database cunderwrite, with DmindprintqBean as the row
 * class; adds no other methods.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmindprintqBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmindprintq@cunderwrite.
public class DmindprintqDAO extends TableDAO {
	public DmindprintqDAO(UserInfo userInfo) {
		super(userInfo, "dmindprintq", "cunderwrite", DmindprintqBean.class);
	}
}
