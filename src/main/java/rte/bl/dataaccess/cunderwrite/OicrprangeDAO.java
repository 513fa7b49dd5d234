package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.OicrprangeBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to oicrprange@cunderwrite.
public class OicrprangeDAO extends TableDAO {
	public OicrprangeDAO(UserInfo userInfo) {
		super(userInfo, "oicrprange", "cunderwrite", OicrprangeBean.class);
	}
}
