/*
 * Maps table running of mstperson to RunningBean rows and adds a keyed next-value step.
 */
package rte.bl.dataaccess.mstperson;

import layout.bean.mstperson.RunningBean;

import manit.M;
import manit.rte.UserInfo;

import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.TableDAO;

// Data access to running@mstperson.
public class RunningDAO extends TableDAO {
	public RunningDAO(UserInfo userInfo) {
		super(userInfo, "running", "mstperson", RunningBean.class);
	}

	/**
	 * Returns null when equal(key) finds no row; otherwise stores M.inc of the trimmed running
	 * value under the same key and returns that updated copy.
	 */
	public RunningBean getRunning(PrimaryKey key) throws Exception {
		RunningBean b = (RunningBean) equal(key);
		if (b == null)
			return null;
		RunningBean n = b.copy();
		n.setRunning(M.inc(b.getRunning().trim()));
		update(b, n, key);
		return n;
	}
}
