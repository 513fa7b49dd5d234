/*
 * Binds TableDAO to table concludeconfirm in cunderwrite with ConcludeconfirmBean as bean class,
 * passing the caller's UserInfo through unchanged.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.ConcludeconfirmBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to concludeconfirm@cunderwrite.
public class ConcludeconfirmDAO extends TableDAO {
	public ConcludeconfirmDAO(UserInfo userInfo) {
		super(userInfo, "concludeconfirm", "cunderwrite", ConcludeconfirmBean.class);
	}
}
