/*
 * Appends the caller's period unchecked to hkbn to name the table, so a null period gives
 * hkbnnull; TableDAO does the rest.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.HkbnYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to hkbnYYMM@cunderwrite.
public class HkbnYYMMDAO extends TableDAO {
	public HkbnYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "hkbn" + period, "cunderwrite", HkbnYYMMBean.class);
	}
}
