/*
 * Maps table extrapremium of mstpolicy to ExtrapremiumBean rows, opening TableDAO with the
 * caller's UserInfo.
 */
package rte.bl.dataaccess.mstpolicy;

import layout.bean.mstpolicy.ExtrapremiumBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to extrapremium@mstpolicy.
public class ExtrapremiumDAO extends TableDAO {
	public ExtrapremiumDAO(UserInfo userInfo) {
		super(userInfo, "extrapremium", "mstpolicy", ExtrapremiumBean.class);
	}
}
