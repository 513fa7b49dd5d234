/*
 * Advances a running value in papolicymain: getRunning finds the row by key, writes back a copy
 * whose running is the old value combined with by, and returns it, or null when nothing matches.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.PapolicymainBean;

import manit.M;
import manit.rte.UserInfo;

import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.TableDAO;

// Data access to papolicymain@cunderwrite.
public class PapolicymainDAO extends TableDAO {
	public PapolicymainDAO(UserInfo userInfo) {
		super(userInfo, "papolicymain", "cunderwrite", PapolicymainBean.class);
	}

	public PapolicymainBean getRunning(PrimaryKey key, String by) throws Exception {
		PapolicymainBean b = (PapolicymainBean) equal(key);
		if (b == null)
			return null;
		PapolicymainBean n = b.copy();
		// M.addnum gets the trimmed old running and by; "" + by turns a null by into "null".
		n.setRunning(M.addnum(b.getRunning().trim(), "" + by));
		update(b, n, key);
		return n;
	}
}
