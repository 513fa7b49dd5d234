package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.LiferpngBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to liferpng@cunderwrite.
public class LiferpngDAO extends TableDAO {
	public LiferpngDAO(UserInfo userInfo) {
		super(userInfo, "liferpng", "cunderwrite", LiferpngBean.class);
	}
}
