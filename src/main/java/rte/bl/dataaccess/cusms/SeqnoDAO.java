/*
 * Maps table seqno of cusms to SeqnoBean rows and adds one step that hands out the next sequence
 * value.
 */
package rte.bl.dataaccess.cusms;

import layout.bean.cusms.SeqnoBean;

import manit.M;
import manit.rte.UserInfo;

import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.TableDAO;

// Data access to seqno@cusms.
public class SeqnoDAO extends TableDAO {
	public SeqnoDAO(UserInfo userInfo) {
		super(userInfo, "seqno", "cusms", SeqnoBean.class);
	}

	/**
	 * Returns null on an empty table; otherwise sets a copy's seqNo to M.inc of the first row's
	 * trimmed seqNo, writes it keyed by the old seqNo, and returns the copy.
	 */
	public SeqnoBean getRunning() throws Exception {
		SeqnoBean b = (SeqnoBean) first();
		if (b == null)
			return null;
		SeqnoBean n = b.copy();
		n.setSeqNo(M.inc(b.getSeqNo().trim()));
		PrimaryKey key = new PrimaryKey();
		key.addKey("seqNo", b.getSeqNo());
		update(b, n, key);
		return n;
	}
}
