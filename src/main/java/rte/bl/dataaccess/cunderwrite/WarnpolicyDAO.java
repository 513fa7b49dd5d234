/*
 * Maps table warnpolicy of cunderwrite to WarnpolicyBean rows, opening TableDAO with the caller's
 * UserInfo.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.WarnpolicyBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to warnpolicy@cunderwrite.
public class WarnpolicyDAO extends TableDAO {
	public WarnpolicyDAO(UserInfo userInfo) {
		super(userInfo, "warnpolicy", "cunderwrite", WarnpolicyBean.class);
	}
}
