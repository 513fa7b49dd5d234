/*
 * Maps table zpremmissingrider of cunderwrite to ZpremmissingriderBean rows, opening TableDAO with
 * the caller's UserInfo for every inherited call.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.ZpremmissingriderBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to zpremmissingrider@cunderwrite.
public class ZpremmissingriderDAO extends TableDAO {
	public ZpremmissingriderDAO(UserInfo userInfo) {
		super(userInfo, "zpremmissingrider", "cunderwrite", ZpremmissingriderBean.class);
	}
}
