/*
 * Binds TableDAO to the blunit table in cclaim with BlunitBean rows; all operations are inherited.
 */
package rte.bl.dataaccess.cclaim;

import layout.bean.cclaim.BlunitBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to blunit@cclaim.
public class BlunitDAO extends TableDAO {
	public BlunitDAO(UserInfo userInfo) {
		super(userInfo, "blunit", "cclaim", BlunitBean.class);
	}
}
