/*
 * Only a constructor; the table name is printordextra plus the caller's period, so period "2401"
 * gives printordextra2401, with PrintordextraTBean rows.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.PrintordextraTBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to printordextraT@cunderwrite.
public class PrintordextraTDAO extends TableDAO {
	public PrintordextraTDAO(UserInfo userInfo, String period) {
		super(userInfo, "printordextra" + period, "cunderwrite", PrintordextraTBean.class);
	}
}
