/*
 * Maps table viaaccount of fnapaybank to ViaaccountBean rows, opening TableDAO with the caller's
 * UserInfo.
 */
package rte.bl.dataaccess.fnapaybank;

import layout.bean.fnapaybank.ViaaccountBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to viaaccount@fnapaybank.
public class ViaaccountDAO extends TableDAO {
	public ViaaccountDAO(UserInfo userInfo) {
		super(userInfo, "viaaccount", "fnapaybank", ViaaccountBean.class);
	}
}
