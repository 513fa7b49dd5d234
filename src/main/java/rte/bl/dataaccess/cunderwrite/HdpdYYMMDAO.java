/*
 * Appends the caller's period unchecked to hdpd to name the table, so a null period gives
 * hdpdnull; TableDAO does the rest.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.HdpdYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to hdpdYYMM@cunderwrite.
public class HdpdYYMMDAO extends TableDAO {
	public HdpdYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "hdpd" + period, "cunderwrite", HdpdYYMMBean.class);
	}
}
