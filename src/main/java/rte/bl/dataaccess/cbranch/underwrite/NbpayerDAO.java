/*
 * Binds TableDAO to nbpayer in cbranch with NbpayerBean rows; the cimb package has its own
 * NbpayerDAO for cimb.
 */
package rte.bl.dataaccess.cbranch.underwrite;

import layout.bean.cbranch.underwrite.NbpayerBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to nbpayer@cbranch.
public class NbpayerDAO extends TableDAO {
	public NbpayerDAO(UserInfo userInfo) {
		super(userInfo, "nbpayer", "cbranch", NbpayerBean.class);
	}
}
