/*
 * Appends the period argument to "viacredit", so each period string selects its own fnapaybank
 * table of ViacreditBean rows.
 */
package rte.bl.dataaccess.fnapaybank;

import layout.bean.fnapaybank.ViacreditBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to viacredit@fnapaybank.
public class ViacreditDAO extends TableDAO {
	public ViacreditDAO(UserInfo userInfo, String period) {
		super(userInfo, "viacredit" + period, "fnapaybank", ViacreditBean.class);
	}
}
