/*
 * Appends the period argument to "endorsetrans", so each period string selects its own
 * groupreinsurance table of EndorsetransYYYYMMBean rows, opened with the caller's UserInfo.
 */
package rte.bl.dataaccess.groupreinsurance;

import layout.bean.groupreinsurance.EndorsetransYYYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to endorsetransYYYYMM@groupreinsurance.
public class EndorsetransYYYYMMDAO extends TableDAO {
	public EndorsetransYYYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "endorsetrans" + period, "groupreinsurance", EndorsetransYYYYMMBean.class);
	}
}
