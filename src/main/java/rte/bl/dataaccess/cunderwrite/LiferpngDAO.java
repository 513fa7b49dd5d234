package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.LiferpngBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.TableDAO;

// Data access to liferpng@cunderwrite.
public class LiferpngDAO extends TableDAO {
	public LiferpngDAO(UserInfo userInfo) {
		super(userInfo, "liferpng", "cunderwrite", LiferpngBean.class);
	}

	/** The range's row as it stands (its callers only look it up: TskCancelRp:92-101). */
	public LiferpngBean getRunning(PrimaryKey key) throws Exception {
		// Returns what equal gives, null included; nothing is incremented or written back.
		return (LiferpngBean) equal(key);
	}
}
