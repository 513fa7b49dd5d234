/*
 * Advances a running value in ordpolicymain: getRunning finds the row by key, writes back a copy
 * whose running is the old value combined with by, and returns it, or null when no row matches.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.OrdpolicymainBean;

import manit.M;
import manit.rte.UserInfo;

import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.TableDAO;

// Data access to ordpolicymain@cunderwrite.
public class OrdpolicymainDAO extends TableDAO {
	public OrdpolicymainDAO(UserInfo userInfo) {
		super(userInfo, "ordpolicymain", "cunderwrite", OrdpolicymainBean.class);
	}

	public OrdpolicymainBean getRunning(PrimaryKey key, String by) throws Exception {
		OrdpolicymainBean b = (OrdpolicymainBean) equal(key);
		if (b == null)
			return null;
		OrdpolicymainBean n = b.copy();
		// M.addnum gets the trimmed old running and by; "" + by turns a null by into the text
		// "null".
		n.setRunning(M.addnum(b.getRunning().trim(), "" + by));
		update(b, n, key);
		return n;
	}
}
