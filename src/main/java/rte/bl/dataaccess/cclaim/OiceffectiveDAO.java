/*
 * Binds TableDAO to the oiceffective table in cclaim, typing rows as OiceffectiveBean; every
 * operation is inherited.
 */
package rte.bl.dataaccess.cclaim;

import layout.bean.cclaim.OiceffectiveBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to oiceffective@cclaim.
public class OiceffectiveDAO extends TableDAO {
	public OiceffectiveDAO(UserInfo userInfo) {
		super(userInfo, "oiceffective", "cclaim", OiceffectiveBean.class);
	}
}
