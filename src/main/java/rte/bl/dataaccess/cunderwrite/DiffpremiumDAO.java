/*
 * Binds TableDAO to table diffpremium in database cunderwrite, with DiffpremiumBean as the row
 * class; adds no other methods.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DiffpremiumBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to diffpremium@cunderwrite.
public class DiffpremiumDAO extends TableDAO {
	public DiffpremiumDAO(UserInfo userInfo) {
		super(userInfo, "diffpremium", "cunderwrite", DiffpremiumBean.class);
	}
}
