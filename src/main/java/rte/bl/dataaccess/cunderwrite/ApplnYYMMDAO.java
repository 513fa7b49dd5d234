/*
 * Targets a cunderwrite table named appln followed directly by period, with ApplnYYMMBean rows;
 * callers pass the exact suffix.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.ApplnYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to applnYYMM@cunderwrite.
public class ApplnYYMMDAO extends TableDAO {
	public ApplnYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "appln" + period, "cunderwrite", ApplnYYMMBean.class);
	}
}
