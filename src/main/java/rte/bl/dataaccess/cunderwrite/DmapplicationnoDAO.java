/*
 * Binds TableDAO to table dmapplicationno in cunderwrite and adds a read-modify-write step that
 * advances the running value stored in the row for a given code.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmapplicationnoBean;

import manit.M;
import manit.rte.UserInfo;

import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.TableDAO;

// Data access to dmapplicationno@cunderwrite.
public class DmapplicationnoDAO extends TableDAO {
	public DmapplicationnoDAO(UserInfo userInfo) {
		super(userInfo, "dmapplicationno", "cunderwrite", DmapplicationnoBean.class);
	}

	/**
	 * Finds the row keyed by code, writes back a copy whose running is M.inc of the trimmed old
	 * value, and returns that value trimmed; returns null when no row matches.
	 */
	public String getRunning(String policyType) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("code", policyType);
		DmapplicationnoBean b = (DmapplicationnoBean) equal(key);
		if (b == null)
			return null;
		DmapplicationnoBean n = b.copy();
		n.setRunning(M.inc(b.getRunning().trim()));
		update(b, n, key);
		return n.getRunning().trim();
	}
}
