/*
 * Binds TableDAO to table conclude in cunderwrite with ConcludeBean as bean class, passing the
 * caller's UserInfo through.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.ConcludeBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to conclude@cunderwrite.
public class ConcludeDAO extends TableDAO {
	public ConcludeDAO(UserInfo userInfo) {
		super(userInfo, "conclude", "cunderwrite", ConcludeBean.class);
	}
}
