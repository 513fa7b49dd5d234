package rte.bl.dataaccess.cbranch.underwrite;

import layout.bean.cbranch.underwrite.NbtmppolTBean;

import manit.M;
import manit.rte.UserInfo;

import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.TableDAO;

// Data access to nbtmppolT@cbranch.
public class NbtmppolTDAO extends TableDAO {
	/**
	 * Table name is "nbtmppol" plus the period as given; null yields "nbtmppolnull".
	 */
	public NbtmppolTDAO(UserInfo userInfo, String period) {
		super(userInfo, "nbtmppol" + period, "cbranch", NbtmppolTBean.class);
	}

	/**
	 * Returns null and writes nothing when the key is absent; otherwise returns the copy just
	 * written.
	 */
	public NbtmppolTBean getRunning(PrimaryKey key) throws Exception {
		NbtmppolTBean b = (NbtmppolTBean) equal(key);
		if (b == null)
			return null;
		// b stays unchanged so update receives it as the old image.
		NbtmppolTBean n = b.copy();
		n.setRunning(M.inc(b.getRunning().trim()));
		update(b, n, key);
		return n;
	}

	/** Writes adjustBean over the entry of the key (its code marked C/D by the caller). */
	public void adjustCD(NbtmppolTBean adjustBean, PrimaryKey key) throws Exception {
		// When the key matches no entry, nothing is written and no error is raised.
		NbtmppolTBean b = (NbtmppolTBean) equal(key);
		if (b != null)
			update(b, adjustBean, key);
	}

	/** Writes newBean over the entry of the key, then adds insertBean as the new running entry. */
	public void adjustUC(NbtmppolTBean oldBean, NbtmppolTBean newBean, NbtmppolTBean insertBean, PrimaryKey key) throws Exception {
		// The update runs before the insert; an exception from either call reaches the caller.
		update(oldBean, newBean, key);
		insert(insertBean);
	}
}
