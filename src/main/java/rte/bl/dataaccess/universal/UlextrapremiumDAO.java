/*
 * Binds ulextrapremium@universal to UlextrapremiumBean, passing the caller's UserInfo together
 * with both names on to TableDAO.
 */
package rte.bl.dataaccess.universal;

import layout.bean.universal.UlextrapremiumBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to ulextrapremium@universal.
public class UlextrapremiumDAO extends TableDAO {
	public UlextrapremiumDAO(UserInfo userInfo) {
		super(userInfo, "ulextrapremium", "universal", UlextrapremiumBean.class);
	}
}
