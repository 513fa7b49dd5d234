/*
 * Binds TableDAO to table cancelinvestigation in cunderwrite with CancelinvestigationBean as bean
 * class, passing the caller's UserInfo through; it adds no methods.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.CancelinvestigationBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to cancelinvestigation@cunderwrite.
public class CancelinvestigationDAO extends TableDAO {
	public CancelinvestigationDAO(UserInfo userInfo) {
		super(userInfo, "cancelinvestigation", "cunderwrite", CancelinvestigationBean.class);
	}
}
