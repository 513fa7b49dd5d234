/*
 * Only a constructor, passing TableDAO the user, table name returnpremium, cunderwrite and
 * ReturnpremiumBean.class; every operation is inherited.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.ReturnpremiumBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to returnpremium@cunderwrite.
public class ReturnpremiumDAO extends TableDAO {
	public ReturnpremiumDAO(UserInfo userInfo) {
		super(userInfo, "returnpremium", "cunderwrite", ReturnpremiumBean.class);
	}
}
