/*
 * Adds no methods. It passes TableDAO the user, table hbotobr, cunderwrite and the HbotobrBean
 * class.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.HbotobrBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to hbotobr@cunderwrite.
public class HbotobrDAO extends TableDAO {
	public HbotobrDAO(UserInfo userInfo) {
		super(userInfo, "hbotobr", "cunderwrite", HbotobrBean.class);
	}
}
