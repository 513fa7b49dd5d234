/*
 * Binds TableDAO to table creditliferpng with CreditliferpngBean and adds getRunning, which reads
 * one row by key and writes back a new current value.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.CreditliferpngBean;

import manit.M;
import manit.rte.UserInfo;

import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.TableDAO;

// Data access to creditliferpng@cunderwrite.
public class CreditliferpngDAO extends TableDAO {
	public CreditliferpngDAO(UserInfo userInfo) {
		super(userInfo, "creditliferpng", "cunderwrite", CreditliferpngBean.class);
	}

	public CreditliferpngBean getRunning(PrimaryKey key) throws Exception {
		CreditliferpngBean b = (CreditliferpngBean) equal(key);
		// No row for the key gives null and nothing is written.
		if (b == null)
			return null;
		// b stays as the old image for update, while n carries what M.inc returns for the trimmed
		// current; callers get n.
		CreditliferpngBean n = b.copy();
		n.setCurrent(M.inc(b.getCurrent().trim()));
		update(b, n, key);
		return n;
	}
}
