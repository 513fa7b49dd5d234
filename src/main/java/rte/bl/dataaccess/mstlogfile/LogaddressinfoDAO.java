/*
 * Maps table logaddressinfo of mstlogfile to LogaddressinfoBean rows, opening TableDAO with the
 * caller's UserInfo for inherited calls.
 */
package rte.bl.dataaccess.mstlogfile;

import layout.bean.mstlogfile.LogaddressinfoBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to logaddressinfo@mstlogfile.
public class LogaddressinfoDAO extends TableDAO {
	public LogaddressinfoDAO(UserInfo userInfo) {
		super(userInfo, "logaddressinfo", "mstlogfile", LogaddressinfoBean.class);
	}
}
