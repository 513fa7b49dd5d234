/*
 * Appends the period argument to "alter", so each period string selects its own groupreinsurance
 * table of AlterYYYYMMBean rows.
 */
package rte.bl.dataaccess.groupreinsurance;

import layout.bean.groupreinsurance.AlterYYYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to alterYYYYMM@groupreinsurance.
public class AlterYYYYMMDAO extends TableDAO {
	public AlterYYYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "alter" + period, "groupreinsurance", AlterYYYYMMBean.class);
	}
}
