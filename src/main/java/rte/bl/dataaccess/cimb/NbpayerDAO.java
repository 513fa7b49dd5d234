/*
 * Gives table access to nbpayer in cimb with NbpayerBean rows; a same-named cbranch class targets
 * cbranch.
 */
package rte.bl.dataaccess.cimb;

import layout.bean.cimb.NbpayerBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to nbpayer@cimb.
public class NbpayerDAO extends TableDAO {
	public NbpayerDAO(UserInfo userInfo) {
		super(userInfo, "nbpayer", "cimb", NbpayerBean.class);
	}
}
