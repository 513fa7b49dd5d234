/*
 * Passes TableDAO the bookremark table, cunderwrite database and BookremarkBean row class; every
 * operation is inherited unchanged.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.BookremarkBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to bookremark@cunderwrite.
public class BookremarkDAO extends TableDAO {
	public BookremarkDAO(UserInfo userInfo) {
		super(userInfo, "bookremark", "cunderwrite", BookremarkBean.class);
	}
}
