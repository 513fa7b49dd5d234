/*
 * Only a constructor, passing TableDAO the user, table name servicecancel, cunderwrite and
 * ServicecancelBean.class; every operation is inherited.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.ServicecancelBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to servicecancel@cunderwrite.
public class ServicecancelDAO extends TableDAO {
	public ServicecancelDAO(UserInfo userInfo) {
		super(userInfo, "servicecancel", "cunderwrite", ServicecancelBean.class);
	}
}
