/*
 * Only a constructor; the table name is printordrider plus the caller's period, so period "2401"
 * gives printordrider2401, with PrintordriderTBean rows.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.PrintordriderTBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to printordriderT@cunderwrite.
public class PrintordriderTDAO extends TableDAO {
	public PrintordriderTDAO(UserInfo userInfo, String period) {
		super(userInfo, "printordrider" + period, "cunderwrite", PrintordriderTBean.class);
	}
}
