/*
 * Binds TableDAO to table canconsult in cunderwrite with CanconsultBean as bean class, passing the
 * caller's UserInfo through.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.CanconsultBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to canconsult@cunderwrite.
public class CanconsultDAO extends TableDAO {
	public CanconsultDAO(UserInfo userInfo) {
		super(userInfo, "canconsult", "cunderwrite", CanconsultBean.class);
	}
}
