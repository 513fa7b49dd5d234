/*
 * Binds TableDAO to billid@adc and adds a step that advances one row's running value.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.BillidBean;

import manit.M;
import manit.rte.UserInfo;

import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.TableDAO;

// Data access to billid@adc.
public class BillidDAO extends TableDAO {
	public BillidDAO(UserInfo userInfo) {
		super(userInfo, "billid", "adc", BillidBean.class);
	}

	/**
	 * Returns null when no row has the key; otherwise sets running to M.addnum of the trimmed
	 * value and by as decimal text (by 5 passes "5"), updates the row, and returns that bean.
	 */
	public BillidBean getRunning(PrimaryKey key, int by) throws Exception {
		BillidBean b = (BillidBean) equal(key);
		if (b == null)
			return null;
		BillidBean n = b.copy();
		n.setRunning(M.addnum(b.getRunning().trim(), "" + by));
		update(b, n, key);
		return n;
	}
}
