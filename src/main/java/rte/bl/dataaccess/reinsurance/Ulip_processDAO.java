/*
 * Passes the caller's UserInfo, the table name ulip_process, the name reinsurance and
 * Ulip_processBean to TableDAO; nothing else.
 */
package rte.bl.dataaccess.reinsurance;

import layout.bean.reinsurance.Ulip_processBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to ulip_process@reinsurance.
public class Ulip_processDAO extends TableDAO {
	public Ulip_processDAO(UserInfo userInfo) {
		super(userInfo, "ulip_process", "reinsurance", Ulip_processBean.class);
	}
}
