/*
 * Targets a cunderwrite table named bookdetail followed directly by period, with
 * BookdetailYYYYBean rows; no separator is added, so callers pass the exact suffix.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.BookdetailYYYYBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to bookdetailYYYY@cunderwrite.
public class BookdetailYYYYDAO extends TableDAO {
	public BookdetailYYYYDAO(UserInfo userInfo, String period) {
		super(userInfo, "bookdetail" + period, "cunderwrite", BookdetailYYYYBean.class);
	}
}
