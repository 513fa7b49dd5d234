package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmapplicationnoBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmapplicationno@cunderwrite.
public class DmapplicationnoDAO extends TableDAO {
	public DmapplicationnoDAO(UserInfo userInfo) {
		super(userInfo, "dmapplicationno", "cunderwrite", DmapplicationnoBean.class);
	}
}
