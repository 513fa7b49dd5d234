/*
 * Passes TableDAO the bookpool table, cunderwrite database and BookpoolBean row class; every
 * operation is inherited unchanged.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.BookpoolBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to bookpool@cunderwrite.
public class BookpoolDAO extends TableDAO {
	public BookpoolDAO(UserInfo userInfo) {
		super(userInfo, "bookpool", "cunderwrite", BookpoolBean.class);
	}
}
