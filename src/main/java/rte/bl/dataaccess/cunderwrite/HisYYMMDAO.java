/*
 * Appends the caller's period unchecked to his to name the table, so a null period gives hisnull.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.HisYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to hisYYMM@cunderwrite.
public class HisYYMMDAO extends TableDAO {
	public HisYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "his" + period, "cunderwrite", HisYYMMBean.class);
	}
}
