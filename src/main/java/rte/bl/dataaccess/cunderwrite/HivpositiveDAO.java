/*
 * Adds no methods. It gives TableDAO the user, table hivpositive, cunderwrite and the
 * HivpositiveBean class.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.HivpositiveBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to hivpositive@cunderwrite.
public class HivpositiveDAO extends TableDAO {
	public HivpositiveDAO(UserInfo userInfo) {
		super(userInfo, "hivpositive", "cunderwrite", HivpositiveBean.class);
	}
}
