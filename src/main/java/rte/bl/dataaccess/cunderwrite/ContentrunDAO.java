/*
 * Binds TableDAO to table contentrun with ContentrunBean and adds getRunning, which reads one row
 * by key and writes back a new running value.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.ContentrunBean;

import manit.M;
import manit.rte.UserInfo;

import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.TableDAO;

// Data access to contentrun@cunderwrite.
public class ContentrunDAO extends TableDAO {
	public ContentrunDAO(UserInfo userInfo) {
		super(userInfo, "contentrun", "cunderwrite", ContentrunBean.class);
	}

	public ContentrunBean getRunning(PrimaryKey key) throws Exception {
		ContentrunBean b = (ContentrunBean) equal(key);
		// No row for the key gives null and nothing is written.
		if (b == null)
			return null;
		// b stays as the old image for update, while n carries what M.inc returns for the trimmed
		// running; callers get n.
		ContentrunBean n = b.copy();
		n.setRunning(M.inc(b.getRunning().trim()));
		update(b, n, key);
		return n;
	}
}
