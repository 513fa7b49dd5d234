/*
 * Appends the caller's period unchecked to extra to name the table, so a null period gives
 * extranull; TableDAO does the rest.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.ExtraYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to extraYYMM@cunderwrite.
public class ExtraYYMMDAO extends TableDAO {
	public ExtraYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "extra" + period, "cunderwrite", ExtraYYMMBean.class);
	}
}
