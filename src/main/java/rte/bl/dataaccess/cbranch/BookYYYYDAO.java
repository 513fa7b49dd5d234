/*
 * Binds TableDAO to the cbranch table named "book" plus the caller's period, so each period value
 * selects its own table.
 */
package rte.bl.dataaccess.cbranch;

import layout.bean.cbranch.BookYYYYBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to bookYYYY@cbranch.
public class BookYYYYDAO extends TableDAO {
	public BookYYYYDAO(UserInfo userInfo, String period) {
		super(userInfo, "book" + period, "cbranch", BookYYYYBean.class);
	}
}
