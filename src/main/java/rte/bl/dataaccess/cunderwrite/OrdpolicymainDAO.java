package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.OrdpolicymainBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to ordpolicymain@cunderwrite.
public class OrdpolicymainDAO extends TableDAO {
	public OrdpolicymainDAO(UserInfo userInfo) {
		super(userInfo, "ordpolicymain", "cunderwrite", OrdpolicymainBean.class);
	}
}
