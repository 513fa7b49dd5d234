package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.AppnoBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to appno@cunderwrite.
public class AppnoDAO extends TableDAO {
	public AppnoDAO(UserInfo userInfo) {
		super(userInfo, "appno", "cunderwrite", AppnoBean.class);
	}
}
