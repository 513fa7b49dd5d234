/*
 * Binds TableDAO to table concludehealth in cunderwrite with ConcludehealthBean as bean class,
 * passing the caller's UserInfo through.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.ConcludehealthBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to concludehealth@cunderwrite.
public class ConcludehealthDAO extends TableDAO {
	public ConcludehealthDAO(UserInfo userInfo) {
		super(userInfo, "concludehealth", "cunderwrite", ConcludehealthBean.class);
	}
}
