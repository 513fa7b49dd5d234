/*
 * Targets a cunderwrite table named appbook followed directly by period, with AppbookYYMMBean
 * rows; callers pass the exact suffix.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.AppbookYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to appbookYYMM@cunderwrite.
public class AppbookYYMMDAO extends TableDAO {
	public AppbookYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "appbook" + period, "cunderwrite", AppbookYYMMBean.class);
	}
}
