package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.TakafulrpBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.TableDAO;

// Data access to takafulrp@cunderwrite.
public class TakafulrpDAO extends TableDAO {
	public TakafulrpDAO(UserInfo userInfo) {
		super(userInfo, "takafulrp", "cunderwrite", TakafulrpBean.class);
	}

	/** The range's row as it stands (its callers only look it up: TskCancelRp:92-101). */
	public TakafulrpBean getRunning(PrimaryKey key) throws Exception {
		// Despite the name, this is only a typed equal(key), and nothing is advanced or written.
		return (TakafulrpBean) equal(key);
	}
}
