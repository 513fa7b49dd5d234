/*
 * Configures TableDAO with table "password" in "cunderwrite" and row class PasswordBean, and adds
 * nothing beyond the constructor.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.PasswordBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to password@cunderwrite.
public class PasswordDAO extends TableDAO {
	public PasswordDAO(UserInfo userInfo) {
		super(userInfo, "password", "cunderwrite", PasswordBean.class);
	}
}
