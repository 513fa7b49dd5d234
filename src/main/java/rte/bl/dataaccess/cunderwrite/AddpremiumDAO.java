/*
 * Passes TableDAO the addpremium table, cunderwrite database and AddpremiumBean row class; every
 * operation is inherited unchanged.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.AddpremiumBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to addpremium@cunderwrite.
public class AddpremiumDAO extends TableDAO {
	public AddpremiumDAO(UserInfo userInfo) {
		super(userInfo, "addpremium", "cunderwrite", AddpremiumBean.class);
	}
}
