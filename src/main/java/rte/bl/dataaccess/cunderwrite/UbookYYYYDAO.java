/*
 * Only a constructor; the table name is ubook plus the caller's period, so period "2024" gives
 * ubook2024, with UbookYYYYBean rows.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.UbookYYYYBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to ubookYYYY@cunderwrite.
public class UbookYYYYDAO extends TableDAO {
	public UbookYYYYDAO(UserInfo userInfo, String period) {
		super(userInfo, "ubook" + period, "cunderwrite", UbookYYYYBean.class);
	}
}
