/*
 * Binds TableDAO to table dmnewcasedebitdaily in database cunderwrite, with
 * DmnewcasedebitdailyBean as the row class; all behaviour comes from TableDAO, unchanged.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmnewcasedebitdailyBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmnewcasedebitdaily@cunderwrite.
public class DmnewcasedebitdailyDAO extends TableDAO {
	public DmnewcasedebitdailyDAO(UserInfo userInfo) {
		super(userInfo, "dmnewcasedebitdaily", "cunderwrite", DmnewcasedebitdailyBean.class);
	}
}
