/*
 * Maps table zpremmissing of cunderwrite to ZpremmissingBean rows, opening TableDAO with the
 * caller's UserInfo for every inherited call.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.ZpremmissingBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to zpremmissing@cunderwrite.
public class ZpremmissingDAO extends TableDAO {
	public ZpremmissingDAO(UserInfo userInfo) {
		super(userInfo, "zpremmissing", "cunderwrite", ZpremmissingBean.class);
	}
}
