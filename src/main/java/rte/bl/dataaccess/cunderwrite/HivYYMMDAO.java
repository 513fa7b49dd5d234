/*
 * Appends the caller's period unchecked to hiv to name the table, so a null period gives hivnull.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.HivYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to hivYYMM@cunderwrite.
public class HivYYMMDAO extends TableDAO {
	public HivYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "hiv" + period, "cunderwrite", HivYYMMBean.class);
	}
}
