package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.BorrowrangeBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to borrowrange@cunderwrite.
public class BorrowrangeDAO extends TableDAO {
	public BorrowrangeDAO(UserInfo userInfo) {
		super(userInfo, "borrowrange", "cunderwrite", BorrowrangeBean.class);
	}
}
