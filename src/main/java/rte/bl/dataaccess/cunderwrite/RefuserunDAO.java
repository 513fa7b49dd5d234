package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.RefuserunBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to refuserun@cunderwrite.
public class RefuserunDAO extends TableDAO {
	public RefuserunDAO(UserInfo userInfo) {
		super(userInfo, "refuserun", "cunderwrite", RefuserunBean.class);
	}
}
