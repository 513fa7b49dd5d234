/*
 * Binds unitlink_risk_strategy@unitlink to Unitlink_risk_strategyBean, passing the caller's
 * UserInfo together with the table and schema names on to TableDAO.
 */
package rte.bl.dataaccess.unitlink;

import layout.bean.unitlink.Unitlink_risk_strategyBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to unitlink_risk_strategy@unitlink.
public class Unitlink_risk_strategyDAO extends TableDAO {
	public Unitlink_risk_strategyDAO(UserInfo userInfo) {
		super(userInfo, "unitlink_risk_strategy", "unitlink", Unitlink_risk_strategyBean.class);
	}
}
