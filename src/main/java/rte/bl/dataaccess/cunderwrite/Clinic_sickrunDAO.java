/*
 * Binds TableDAO to table clinic_sickrun with Clinic_sickrunBean and adds getRunning, which reads
 * one row by key and writes back a new running value.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Clinic_sickrunBean;

import manit.M;
import manit.rte.UserInfo;

import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.TableDAO;

// Data access to clinic_sickrun@cunderwrite.
public class Clinic_sickrunDAO extends TableDAO {
	public Clinic_sickrunDAO(UserInfo userInfo) {
		super(userInfo, "clinic_sickrun", "cunderwrite", Clinic_sickrunBean.class);
	}

	public Clinic_sickrunBean getRunning(PrimaryKey key) throws Exception {
		Clinic_sickrunBean b = (Clinic_sickrunBean) equal(key);
		// No row for the key gives null and nothing is written.
		if (b == null)
			return null;
		// b stays as the old image for update, while n carries what M.inc returns for the trimmed
		// running; callers get n.
		Clinic_sickrunBean n = b.copy();
		n.setRunning(M.inc(b.getRunning().trim()));
		update(b, n, key);
		return n;
	}
}
