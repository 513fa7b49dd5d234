/*
 * Appends the period argument to "nbrn", so each period string selects its own groupreinsurance
 * table of NbrnYYYYMMBean rows.
 */
package rte.bl.dataaccess.groupreinsurance;

import layout.bean.groupreinsurance.NbrnYYYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to nbrnYYYYMM@groupreinsurance.
public class NbrnYYYYMMDAO extends TableDAO {
	public NbrnYYYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "nbrn" + period, "groupreinsurance", NbrnYYYYMMBean.class);
	}
}
