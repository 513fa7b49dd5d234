/*
 * Appends the caller's period unchecked to healthans to name the table, so a null period gives
 * healthansnull; TableDAO does the rest.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.HealthansYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to healthansYYMM@cunderwrite.
public class HealthansYYMMDAO extends TableDAO {
	public HealthansYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "healthans" + period, "cunderwrite", HealthansYYMMBean.class);
	}
}
