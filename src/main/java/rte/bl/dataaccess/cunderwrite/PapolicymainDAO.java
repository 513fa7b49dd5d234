package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.PapolicymainBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to papolicymain@cunderwrite.
public class PapolicymainDAO extends TableDAO {
	public PapolicymainDAO(UserInfo userInfo) {
		super(userInfo, "papolicymain", "cunderwrite", PapolicymainBean.class);
	}
}
