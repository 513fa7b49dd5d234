/*
 * Configures TableDAO with table "loginname" in "cunderwrite" and row class LoginnameBean, and
 * adds nothing beyond the constructor.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.LoginnameBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to loginname@cunderwrite.
public class LoginnameDAO extends TableDAO {
	public LoginnameDAO(UserInfo userInfo) {
		super(userInfo, "loginname", "cunderwrite", LoginnameBean.class);
	}
}
