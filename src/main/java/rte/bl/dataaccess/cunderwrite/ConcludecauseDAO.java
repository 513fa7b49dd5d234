/*
 * Binds TableDAO to table concludecause in cunderwrite with ConcludecauseBean as bean class,
 * passing the caller's UserInfo through.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.ConcludecauseBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to concludecause@cunderwrite.
public class ConcludecauseDAO extends TableDAO {
	public ConcludecauseDAO(UserInfo userInfo) {
		super(userInfo, "concludecause", "cunderwrite", ConcludecauseBean.class);
	}
}
