/*
 * Opens the cbranch table named nbremark plus the given period, such as nbremarkP for period P,
 * with NbremarkYYYYMMBean rows.
 */
package rte.bl.dataaccess.cbranch.underwrite;

import layout.bean.cbranch.underwrite.NbremarkYYYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to nbremarkYYYYMM@cbranch.
public class NbremarkYYYYMMDAO extends TableDAO {
	public NbremarkYYYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "nbremark" + period, "cbranch", NbremarkYYYYMMBean.class);
	}
}
