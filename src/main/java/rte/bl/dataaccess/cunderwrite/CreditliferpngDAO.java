package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.CreditliferpngBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to creditliferpng@cunderwrite.
public class CreditliferpngDAO extends TableDAO {
	public CreditliferpngDAO(UserInfo userInfo) {
		super(userInfo, "creditliferpng", "cunderwrite", CreditliferpngBean.class);
	}
}
