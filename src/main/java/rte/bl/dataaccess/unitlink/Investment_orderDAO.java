/*
 * Binds investment_order@unitlink to Investment_orderBean, passing the caller's UserInfo together
 * with both names on to TableDAO.
 */
package rte.bl.dataaccess.unitlink;

import layout.bean.unitlink.Investment_orderBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to investment_order@unitlink.
public class Investment_orderDAO extends TableDAO {
	public Investment_orderDAO(UserInfo userInfo) {
		super(userInfo, "investment_order", "unitlink", Investment_orderBean.class);
	}
}
