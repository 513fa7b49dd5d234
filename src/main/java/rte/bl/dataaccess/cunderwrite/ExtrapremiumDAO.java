/*
 * Adds no methods. It hands TableDAO the user, table extrapremium, the name cunderwrite and the
 * ExtrapremiumBean class.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.ExtrapremiumBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to extrapremium@cunderwrite.
public class ExtrapremiumDAO extends TableDAO {
	public ExtrapremiumDAO(UserInfo userInfo) {
		super(userInfo, "extrapremium", "cunderwrite", ExtrapremiumBean.class);
	}
}
