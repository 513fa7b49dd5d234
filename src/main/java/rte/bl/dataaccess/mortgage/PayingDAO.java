/*
 * Maps table paying of mortgage to PayingBean rows through TableDAO with the caller's UserInfo.
 */
package rte.bl.dataaccess.mortgage;

import layout.bean.mortgage.PayingBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to paying@mortgage.
public class PayingDAO extends TableDAO {
	public PayingDAO(UserInfo userInfo) {
		super(userInfo, "paying", "mortgage", PayingBean.class);
	}
}
