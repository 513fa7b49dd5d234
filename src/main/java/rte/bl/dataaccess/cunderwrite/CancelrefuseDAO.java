/*
 * Binds TableDAO to table cancelrefuse in cunderwrite with CancelrefuseBean as bean class, passing
 * the caller's UserInfo through.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.CancelrefuseBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to cancelrefuse@cunderwrite.
public class CancelrefuseDAO extends TableDAO {
	public CancelrefuseDAO(UserInfo userInfo) {
		super(userInfo, "cancelrefuse", "cunderwrite", CancelrefuseBean.class);
	}
}
