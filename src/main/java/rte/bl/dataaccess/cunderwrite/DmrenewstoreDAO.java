/*
 * Binds TableDAO to table dmrenewstore in database cunderwrite, with DmrenewstoreBean as the row
 * class; adds no methods of its own.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmrenewstoreBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmrenewstore@cunderwrite.
public class DmrenewstoreDAO extends TableDAO {
	public DmrenewstoreDAO(UserInfo userInfo) {
		super(userInfo, "dmrenewstore", "cunderwrite", DmrenewstoreBean.class);
	}
}
