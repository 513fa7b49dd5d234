/*
 * Binds TableDAO to approveloanid@adc and adds a read-then-rewrite of one row's running value.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.ApproveloanidBean;

import manit.M;
import manit.rte.UserInfo;

import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.TableDAO;

// Data access to approveloanid@adc.
public class ApproveloanidDAO extends TableDAO {
	public ApproveloanidDAO(UserInfo userInfo) {
		super(userInfo, "approveloanid", "adc", ApproveloanidBean.class);
	}

	/**
	 * Returns null when no row has the key; otherwise sets running to M.inc of the trimmed stored
	 * value, writes it back through update, and returns that bean.
	 */
	public ApproveloanidBean getRunning1(PrimaryKey key, String bankCode) throws Exception {
		ApproveloanidBean b = (ApproveloanidBean) equal(key);
		if (b == null)
			return null;
		ApproveloanidBean n = b.copy();
		n.setRunning(M.inc(b.getRunning().trim()));
		update(b, n, key);
		return n;
	}
}
