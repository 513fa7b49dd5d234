/*
 * Hands out refuse ids per code from table refuserun through getRefuseID, inserting or updating
 * that code's row.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.RefuserunBean;

import manit.M;
import manit.rte.UserInfo;

import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.TableDAO;

// Data access to refuserun@cunderwrite.
public class RefuserunDAO extends TableDAO {
	public RefuserunDAO(UserInfo userInfo) {
		super(userInfo, "refuserun", "cunderwrite", RefuserunBean.class);
	}

	public String getRefuseID(String flag, String today, String refuseID) throws Exception {
		// refuse ids run yy + five digits; a new year starts again from refuseID
		PrimaryKey key = new PrimaryKey();
		key.addKey("code", flag);
		RefuserunBean b = (RefuserunBean) equal(key);
		// No row for this code yet, so refuseID is stored as its first value and returned as
		// passed, without trim.
		if (b == null) {
			RefuserunBean n = RefuserunBean.newInstance();
			n.setCode(flag);
			n.setRefuseId(refuseID);
			insert(n);
			return refuseID;
		}
		RefuserunBean n = b.copy();
		String last = b.getRefuseId().trim();
		// Needs today to have at least four characters; e.g. today "20240315" gives "24", so last
		// "2400012" becomes M.inc("2400012") while "2300099" falls back to refuseID.
		n.setRefuseId(last.startsWith(today.substring(2, 4)) ? M.inc(last) : refuseID);
		update(b, n, key);
		return n.getRefuseId().trim();
	}
}
