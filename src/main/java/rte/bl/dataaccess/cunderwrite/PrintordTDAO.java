/*
 * Only a constructor; the table name is printord plus the caller's period, so period "2401" gives
 * printord2401, with PrintordTBean rows.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.PrintordTBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to printordT@cunderwrite.
public class PrintordTDAO extends TableDAO {
	public PrintordTDAO(UserInfo userInfo, String period) {
		super(userInfo, "printord" + period, "cunderwrite", PrintordTBean.class);
	}
}
