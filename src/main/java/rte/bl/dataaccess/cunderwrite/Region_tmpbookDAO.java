/*
 * Binds TableDAO to table region_tmpbook, whose getRunning reads the first row and stores M.inc of
 * its trimmed nextBookNo.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Region_tmpbookBean;

import manit.M;
import manit.rte.UserInfo;

import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.TableDAO;

// Data access to region_tmpbook@cunderwrite.
public class Region_tmpbookDAO extends TableDAO {
	public Region_tmpbookDAO(UserInfo userInfo) {
		super(userInfo, "region_tmpbook", "cunderwrite", Region_tmpbookBean.class);
	}

	public Region_tmpbookBean getRunning() throws Exception {
		Region_tmpbookBean b = (Region_tmpbookBean) first();
		if (b == null)
			return null;
		Region_tmpbookBean n = b.copy();
		n.setNextBookNo(M.inc(b.getNextBookNo().trim()));
		PrimaryKey key = new PrimaryKey();
		// The key carries the old, untrimmed number, so update matches the row as read; returning
		// b gives callers the number before the change.
		key.addKey("nextBookNo", b.getNextBookNo());
		update(b, n, key);
		return b;
	}
}
