/*
 * Maps subrange in cbranch to SubrangeBean rows. getRunning reads a row by key and returns null
 * when none exists. Otherwise it stores and returns a copy whose running value is M.inc of the
 * trimmed old value. The original bean b stays unchanged, so update can pair the old row with the
 * new one under the same key.
 */
package rte.bl.dataaccess.cbranch.bpc;

import layout.bean.cbranch.bpc.SubrangeBean;

import manit.M;
import manit.rte.UserInfo;

import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.TableDAO;

// Data access to subrange@cbranch.
public class SubrangeDAO extends TableDAO {
	public SubrangeDAO(UserInfo userInfo) {
		super(userInfo, "subrange", "cbranch", SubrangeBean.class);
	}

	public SubrangeBean getRunning(PrimaryKey key) throws Exception {
		SubrangeBean b = (SubrangeBean) equal(key);
		if (b == null)
			return null;
		SubrangeBean n = b.copy();
		n.setRunning(M.inc(b.getRunning().trim()));
		update(b, n, key);
		return n;
	}
}
