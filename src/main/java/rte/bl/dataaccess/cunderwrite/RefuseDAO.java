package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.RefuseBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to refuse@cunderwrite.
public class RefuseDAO extends TableDAO {
	public RefuseDAO(UserInfo userInfo) {
		super(userInfo, "refuse", "cunderwrite", RefuseBean.class);
	}
}
