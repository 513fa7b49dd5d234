/*
 * Maps table history of groupreinsurance to HistoryBean rows, opening TableDAO with the caller's
 * UserInfo.
 */
package rte.bl.dataaccess.groupreinsurance;

import layout.bean.groupreinsurance.HistoryBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to history@groupreinsurance.
public class HistoryDAO extends TableDAO {
	public HistoryDAO(UserInfo userInfo) {
		super(userInfo, "history", "groupreinsurance", HistoryBean.class);
	}
}
