/*
 * Binds TableDAO to table voucherno, whose getRunning reads the first row, or returns null if
 * there is none, and stores M.inc of its trimmed nextVoucher.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.VouchernoBean;

import manit.M;
import manit.rte.UserInfo;

import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.TableDAO;

// Data access to voucherno@cunderwrite.
public class VouchernoDAO extends TableDAO {
	public VouchernoDAO(UserInfo userInfo) {
		super(userInfo, "voucherno", "cunderwrite", VouchernoBean.class);
	}

	public VouchernoBean getRunning() throws Exception {
		VouchernoBean b = (VouchernoBean) first();
		if (b == null)
			return null;
		VouchernoBean n = b.copy();
		n.setNextVoucher(M.inc(b.getNextVoucher().trim()));
		PrimaryKey key = new PrimaryKey();
		key.addKey("nextVoucher", b.getNextVoucher());
		update(b, n, key);
		// Returns n, the row after the update, so callers get the stored new value;
		// Region_tmpbookDAO.getRunning instead returns the row as read.
		return n;
	}
}
