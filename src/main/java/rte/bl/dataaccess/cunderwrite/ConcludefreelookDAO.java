/*
 * Binds TableDAO to table concludefreelook in cunderwrite with ConcludefreelookBean as bean class,
 * passing the caller's UserInfo through unchanged.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.ConcludefreelookBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to concludefreelook@cunderwrite.
public class ConcludefreelookDAO extends TableDAO {
	public ConcludefreelookDAO(UserInfo userInfo) {
		super(userInfo, "concludefreelook", "cunderwrite", ConcludefreelookBean.class);
	}
}
