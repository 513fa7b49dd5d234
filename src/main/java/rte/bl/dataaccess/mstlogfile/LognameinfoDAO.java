/*
 * Maps table lognameinfo of mstlogfile to LognameinfoBean rows, opening TableDAO with the caller's
 * UserInfo.
 */
package rte.bl.dataaccess.mstlogfile;

import layout.bean.mstlogfile.LognameinfoBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to lognameinfo@mstlogfile.
public class LognameinfoDAO extends TableDAO {
	public LognameinfoDAO(UserInfo userInfo) {
		super(userInfo, "lognameinfo", "mstlogfile", LognameinfoBean.class);
	}
}
