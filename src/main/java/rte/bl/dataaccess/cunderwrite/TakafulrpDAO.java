package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.TakafulrpBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to takafulrp@cunderwrite.
public class TakafulrpDAO extends TableDAO {
	public TakafulrpDAO(UserInfo userInfo) {
		super(userInfo, "takafulrp", "cunderwrite", TakafulrpBean.class);
	}
}
