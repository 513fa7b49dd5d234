package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.IndpolicymainBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to indpolicymain@cunderwrite.
public class IndpolicymainDAO extends TableDAO {
	public IndpolicymainDAO(UserInfo userInfo) {
		super(userInfo, "indpolicymain", "cunderwrite", IndpolicymainBean.class);
	}
}
