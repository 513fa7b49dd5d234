/*
 * Binds TableDAO to table clinic_rprange with Clinic_rprangeBean and adds getRunning, which reads
 * one row by key and writes back a new current value.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Clinic_rprangeBean;

import manit.M;
import manit.rte.UserInfo;

import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.TableDAO;

// Data access to clinic_rprange@cunderwrite.
public class Clinic_rprangeDAO extends TableDAO {
	public Clinic_rprangeDAO(UserInfo userInfo) {
		super(userInfo, "clinic_rprange", "cunderwrite", Clinic_rprangeBean.class);
	}

	public Clinic_rprangeBean getRunning(PrimaryKey key) throws Exception {
		Clinic_rprangeBean b = (Clinic_rprangeBean) equal(key);
		// No row for the key gives null and nothing is written.
		if (b == null)
			return null;
		// b stays as the old image for update, while n carries what M.inc returns for the trimmed
		// current; callers get n.
		Clinic_rprangeBean n = b.copy();
		n.setCurrent(M.inc(b.getCurrent().trim()));
		update(b, n, key);
		return n;
	}
}
