/*
 * Only a constructor; the table name is region_approve plus the caller's period, so period "2401"
 * gives region_approve2401.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Region_approveYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to region_approveYYMM@cunderwrite.
public class Region_approveYYMMDAO extends TableDAO {
	public Region_approveYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "region_approve" + period, "cunderwrite", Region_approveYYMMBean.class);
	}
}
