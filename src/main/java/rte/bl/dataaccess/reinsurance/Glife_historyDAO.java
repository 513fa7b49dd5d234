/*
 * Hands TableDAO the caller's UserInfo, the table name glife_history, the name reinsurance and
 * Glife_historyBean as bean class.
 */
package rte.bl.dataaccess.reinsurance;

import layout.bean.reinsurance.Glife_historyBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to glife_history@reinsurance.
public class Glife_historyDAO extends TableDAO {
	public Glife_historyDAO(UserInfo userInfo) {
		super(userInfo, "glife_history", "reinsurance", Glife_historyBean.class);
	}
}
