package rte.bl.dataaccess.cbranch.bpc;

import layout.bean.cbranch.bpc.SubrangeBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to subrange@cbranch.
public class SubrangeDAO extends TableDAO {
	public SubrangeDAO(UserInfo userInfo) {
		super(userInfo, "subrange", "cbranch", SubrangeBean.class);
	}
}
