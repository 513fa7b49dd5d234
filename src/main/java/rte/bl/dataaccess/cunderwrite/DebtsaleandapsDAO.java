/*
 * Binds TableDAO to table debtsaleandaps in database cunderwrite, with DebtsaleandapsBean as the
 * row class; adds no methods of its own.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DebtsaleandapsBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to debtsaleandaps@cunderwrite.
public class DebtsaleandapsDAO extends TableDAO {
	public DebtsaleandapsDAO(UserInfo userInfo) {
		super(userInfo, "debtsaleandaps", "cunderwrite", DebtsaleandapsBean.class);
	}
}
