/*
 * Passes TableDAO the borrowrange table and cunderwrite database, adding getRunning, which takes
 * the row returned by first and stores it back with borrowNo advanced.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.BorrowrangeBean;

import manit.M;
import manit.rte.UserInfo;

import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.TableDAO;

// Data access to borrowrange@cunderwrite.
public class BorrowrangeDAO extends TableDAO {
	public BorrowrangeDAO(UserInfo userInfo) {
		super(userInfo, "borrowrange", "cunderwrite", BorrowrangeBean.class);
	}

	public BorrowrangeBean getRunning() throws Exception {
		BorrowrangeBean b = (BorrowrangeBean) first();
		// With no row to take nothing is written and null is returned.
		if (b == null)
			return null;
		BorrowrangeBean n = b.copy();
		n.setBorrowNo(M.inc(b.getBorrowNo().trim()));
		PrimaryKey key = new PrimaryKey();
		// The key carries the old, untrimmed borrowNo because the stored row still has that value
		// until update replaces it with n.
		key.addKey("borrowNo", b.getBorrowNo());
		update(b, n, key);
		return n;
	}
}
