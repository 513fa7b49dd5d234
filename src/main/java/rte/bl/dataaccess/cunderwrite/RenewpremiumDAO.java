/*
 * Only a constructor, passing TableDAO the user, table name renewpremium, cunderwrite and
 * RenewpremiumBean.class; every operation is inherited.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.RenewpremiumBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to renewpremium@cunderwrite.
public class RenewpremiumDAO extends TableDAO {
	public RenewpremiumDAO(UserInfo userInfo) {
		super(userInfo, "renewpremium", "cunderwrite", RenewpremiumBean.class);
	}
}
