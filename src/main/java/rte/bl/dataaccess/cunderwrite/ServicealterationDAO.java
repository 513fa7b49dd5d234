/*
 * Only a constructor, passing TableDAO the user, table name servicealteration, cunderwrite and
 * ServicealterationBean.class; every operation is inherited.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.ServicealterationBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to servicealteration@cunderwrite.
public class ServicealterationDAO extends TableDAO {
	public ServicealterationDAO(UserInfo userInfo) {
		super(userInfo, "servicealteration", "cunderwrite", ServicealterationBean.class);
	}
}
