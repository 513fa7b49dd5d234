package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Region_tmpbookBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to region_tmpbook@cunderwrite.
public class Region_tmpbookDAO extends TableDAO {
	public Region_tmpbookDAO(UserInfo userInfo) {
		super(userInfo, "region_tmpbook", "cunderwrite", Region_tmpbookBean.class);
	}
}
