/*
 * Passes TableDAO the appno table and cunderwrite database, adding getRunning, which reads one row
 * by key and stores it back with its sequence advanced.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.AppnoBean;

import manit.M;
import manit.rte.UserInfo;

import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.TableDAO;

// Data access to appno@cunderwrite.
public class AppnoDAO extends TableDAO {
	public AppnoDAO(UserInfo userInfo) {
		super(userInfo, "appno", "cunderwrite", AppnoBean.class);
	}

	public AppnoBean getRunning(PrimaryKey key) throws Exception {
		AppnoBean b = (AppnoBean) equal(key);
		// With no row for the key nothing is written and null is returned.
		if (b == null)
			return null;
		AppnoBean n = b.copy();
		// Only n is changed, so b still holds the stored values that update receives as the old
		// row.
		n.setSequence(M.inc(b.getSequence().trim()));
		update(b, n, key);
		return n;
	}
}
