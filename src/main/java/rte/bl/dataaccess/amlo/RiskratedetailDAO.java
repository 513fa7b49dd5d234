/*
 * Ties TableDAO to the riskratedetail table under amlo using RiskratedetailBean rows; it adds no
 * operations of its own.
 */
package rte.bl.dataaccess.amlo;

import layout.bean.amlo.RiskratedetailBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to riskratedetail@amlo.
public class RiskratedetailDAO extends TableDAO {
	public RiskratedetailDAO(UserInfo userInfo) {
		super(userInfo, "riskratedetail", "amlo", RiskratedetailBean.class);
	}
}
