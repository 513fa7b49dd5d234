/*
 * Adds no methods. It passes TableDAO the user, table health, cunderwrite and the HealthBean
 * class.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.HealthBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to health@cunderwrite.
public class HealthDAO extends TableDAO {
	public HealthDAO(UserInfo userInfo) {
		super(userInfo, "health", "cunderwrite", HealthBean.class);
	}
}
