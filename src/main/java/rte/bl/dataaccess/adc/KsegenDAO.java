/*
 * Issues codes from the ksegen row that first() returns: each getRunning call stores M.inc of the
 * current code in that row.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.KsegenBean;

import manit.M;
import manit.rte.UserInfo;

import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.TableDAO;

// Data access to ksegen@adc.
public class KsegenDAO extends TableDAO {
	public KsegenDAO(UserInfo userInfo) {
		super(userInfo, "ksegen", "adc", KsegenBean.class);
	}

	/**
	 * Returns null when first() finds no row; otherwise returns the new code, trimmed, after it
	 * has been written.
	 */
	public String getRunning() throws Exception {
		KsegenBean b = (KsegenBean) first();
		if (b == null)
			return null;
		KsegenBean n = b.copy();
		n.setCode(M.inc(b.getCode().trim()));
		PrimaryKey key = new PrimaryKey();
		// The key carries the old code, so update locates the row as it stood before the change.
		key.addKey("code", b.getCode());
		update(b, n, key);
		return n.getCode().trim();
	}
}
