/*
 * Binds TableDAO to table canceldmpolicy in cunderwrite with CanceldmpolicyBean as bean class,
 * passing the caller's UserInfo through.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.CanceldmpolicyBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to canceldmpolicy@cunderwrite.
public class CanceldmpolicyDAO extends TableDAO {
	public CanceldmpolicyDAO(UserInfo userInfo) {
		super(userInfo, "canceldmpolicy", "cunderwrite", CanceldmpolicyBean.class);
	}
}
