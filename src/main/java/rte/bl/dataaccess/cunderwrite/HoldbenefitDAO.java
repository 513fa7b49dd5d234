/*
 * Adds no methods. It gives TableDAO the user, table holdbenefit, cunderwrite and the
 * HoldbenefitBean class.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.HoldbenefitBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to holdbenefit@cunderwrite.
public class HoldbenefitDAO extends TableDAO {
	public HoldbenefitDAO(UserInfo userInfo) {
		super(userInfo, "holdbenefit", "cunderwrite", HoldbenefitBean.class);
	}
}
