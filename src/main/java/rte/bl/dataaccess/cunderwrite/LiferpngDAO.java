package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.LiferpngBean;

import manit.M;
import manit.rte.UserInfo;

import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.TableDAO;

// Data access to liferpng@cunderwrite.
public class LiferpngDAO extends TableDAO {
	public LiferpngDAO(UserInfo userInfo) {
		super(userInfo, "liferpng", "cunderwrite", LiferpngBean.class);
	}

	public LiferpngBean getRunning(PrimaryKey key) throws Exception {
		LiferpngBean b = (LiferpngBean) equal(key);
		if (b == null)
			return null;
		LiferpngBean n = b.copy();
		n.setCurrent(M.inc(b.getCurrent().trim()));
		n.setUseFlag(M.cmps(n.getCurrent(), b.getMax().trim()) > 0 ? " " : "*");
		update(b, n, key);
		return b;
	}
}
