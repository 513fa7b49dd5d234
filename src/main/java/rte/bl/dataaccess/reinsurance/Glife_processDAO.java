/*
 * Hands TableDAO the caller's UserInfo, the table name glife_process, the name reinsurance and
 * Glife_processBean as bean class.
 */
package rte.bl.dataaccess.reinsurance;

import layout.bean.reinsurance.Glife_processBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to glife_process@reinsurance.
public class Glife_processDAO extends TableDAO {
	public Glife_processDAO(UserInfo userInfo) {
		super(userInfo, "glife_process", "reinsurance", Glife_processBean.class);
	}
}
