/*
 * Keeps a running value per key in payinid; getRunning replaces it with M.inc of the stored value.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.PayinidBean;

import manit.M;
import manit.rte.UserInfo;

import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.TableDAO;

// Data access to payinid@adc.
public class PayinidDAO extends TableDAO {
	public PayinidDAO(UserInfo userInfo) {
		super(userInfo, "payinid", "adc", PayinidBean.class);
	}

	public PayinidBean getRunning(PrimaryKey key) throws Exception {
		PayinidBean b = (PayinidBean) equal(key);
		// With no matching row the method returns null and creates nothing, so the row must
		// already exist.
		if (b == null)
			return null;
		PayinidBean n = b.copy();
		n.setRunning(M.inc(b.getRunning().trim()));
		update(b, n, key);
		return n;
	}
}
