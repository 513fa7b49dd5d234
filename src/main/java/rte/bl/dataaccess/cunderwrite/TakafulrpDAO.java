package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.TakafulrpBean;

import manit.M;
import manit.rte.UserInfo;

import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.TableDAO;

// Data access to takafulrp@cunderwrite.
public class TakafulrpDAO extends TableDAO {
	public TakafulrpDAO(UserInfo userInfo) {
		super(userInfo, "takafulrp", "cunderwrite", TakafulrpBean.class);
	}

	public TakafulrpBean getRunning(PrimaryKey key) throws Exception {
		TakafulrpBean b = (TakafulrpBean) equal(key);
		if (b == null)
			return null;
		TakafulrpBean n = b.copy();
		n.setCurrent(M.inc(b.getCurrent().trim()));
		n.setUseFlag(M.cmps(n.getCurrent(), b.getMax().trim()) > 0 ? " " : "*");
		update(b, n, key);
		return b;
	}
}
