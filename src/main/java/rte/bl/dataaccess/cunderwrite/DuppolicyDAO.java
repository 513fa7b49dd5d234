/*
 * Adds no methods. It gives TableDAO the user, table duppolicy, cunderwrite and the DuppolicyBean
 * class.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DuppolicyBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to duppolicy@cunderwrite.
public class DuppolicyDAO extends TableDAO {
	public DuppolicyDAO(UserInfo userInfo) {
		super(userInfo, "duppolicy", "cunderwrite", DuppolicyBean.class);
	}
}
