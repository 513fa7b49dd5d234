/*
 * Hands out the next sequence from oicrprange: getRunning reads the first row, writes back a copy
 * whose nextSequence is M.inc of the trimmed old value, and returns that copy, or null without a
 * first row.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.OicrprangeBean;

import manit.M;
import manit.rte.UserInfo;

import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.TableDAO;

// Data access to oicrprange@cunderwrite.
public class OicrprangeDAO extends TableDAO {
	public OicrprangeDAO(UserInfo userInfo) {
		super(userInfo, "oicrprange", "cunderwrite", OicrprangeBean.class);
	}

	public OicrprangeBean getRunning() throws Exception {
		OicrprangeBean b = (OicrprangeBean) first();
		if (b == null)
			return null;
		OicrprangeBean n = b.copy();
		n.setNextSequence(M.inc(b.getNextSequence().trim()));
		PrimaryKey key = new PrimaryKey();
		// The update is keyed on the old, untrimmed nextSequence read from b, so it matches the
		// row just fetched.
		key.addKey("nextSequence", b.getNextSequence());
		update(b, n, key);
		return n;
	}
}
