/*
 * Binds TableDAO to table dmnewcasedebit in database cunderwrite, with DmnewcasedebitBean as the
 * row class; adds no methods of its own.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmnewcasedebitBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmnewcasedebit@cunderwrite.
public class DmnewcasedebitDAO extends TableDAO {
	public DmnewcasedebitDAO(UserInfo userInfo) {
		super(userInfo, "dmnewcasedebit", "cunderwrite", DmnewcasedebitBean.class);
	}
}
