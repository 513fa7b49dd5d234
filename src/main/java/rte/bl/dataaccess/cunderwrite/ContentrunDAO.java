package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.ContentrunBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to contentrun@cunderwrite.
public class ContentrunDAO extends TableDAO {
	public ContentrunDAO(UserInfo userInfo) {
		super(userInfo, "contentrun", "cunderwrite", ContentrunBean.class);
	}
}
