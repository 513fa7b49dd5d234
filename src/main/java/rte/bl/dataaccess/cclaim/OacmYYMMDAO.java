/*
 * Builds its cclaim table name as oacm plus the given period, so P gives oacmP; rows are
 * OacmYYMMBean.
 */
package rte.bl.dataaccess.cclaim;

import layout.bean.cclaim.OacmYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to oacmYYMM@cclaim.
public class OacmYYMMDAO extends TableDAO {
	public OacmYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "oacm" + period, "cclaim", OacmYYMMBean.class);
	}
}
