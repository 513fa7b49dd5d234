/*
 * Builds its cbranch table name as nbremarkdetail followed by the period string, unchecked, so P
 * gives nbremarkdetailP; rows are NbremarkdetailYYYYMMBean.
 */
package rte.bl.dataaccess.cbranch.underwrite;

import layout.bean.cbranch.underwrite.NbremarkdetailYYYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to nbremarkdetailYYYYMM@cbranch.
public class NbremarkdetailYYYYMMDAO extends TableDAO {
	public NbremarkdetailYYYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "nbremarkdetail" + period, "cbranch", NbremarkdetailYYYYMMBean.class);
	}
}
