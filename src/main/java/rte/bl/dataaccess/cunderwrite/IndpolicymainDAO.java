/*
 * Looks up an indpolicymain row by key, sets its running field to M.addnum of the old value and a
 * caller string, and writes it back.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.IndpolicymainBean;

import manit.M;
import manit.rte.UserInfo;

import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.TableDAO;

// Data access to indpolicymain@cunderwrite.
public class IndpolicymainDAO extends TableDAO {
	public IndpolicymainDAO(UserInfo userInfo) {
		super(userInfo, "indpolicymain", "cunderwrite", IndpolicymainBean.class);
	}

	/**
	 * Returns null when equal finds no row; otherwise returns the updated copy.
	 */
	public IndpolicymainBean getRunning(PrimaryKey key, String by) throws Exception {
		IndpolicymainBean b = (IndpolicymainBean) equal(key);
		if (b == null)
			return null;
		IndpolicymainBean n = b.copy();
		n.setRunning(M.addnum(b.getRunning().trim(), "" + by));
		// update gets the unchanged original b and the changed copy n, which is why the copy is
		// made before setRunning.
		update(b, n, key);
		return n;
	}
}
