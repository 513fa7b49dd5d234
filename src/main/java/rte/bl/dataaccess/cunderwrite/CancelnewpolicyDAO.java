/*
 * Binds TableDAO to table cancelnewpolicy in cunderwrite with CancelnewpolicyBean as bean class,
 * passing the caller's UserInfo through unchanged.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.CancelnewpolicyBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to cancelnewpolicy@cunderwrite.
public class CancelnewpolicyDAO extends TableDAO {
	public CancelnewpolicyDAO(UserInfo userInfo) {
		super(userInfo, "cancelnewpolicy", "cunderwrite", CancelnewpolicyBean.class);
	}
}
