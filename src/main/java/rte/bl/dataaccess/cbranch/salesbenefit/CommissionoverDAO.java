/*
 * Binds TableDAO to the commissionover table in cbranch and types its rows as CommissionoverBean;
 * it adds no methods of its own.
 */
package rte.bl.dataaccess.cbranch.salesbenefit;

import layout.bean.cbranch.salesbenefit.CommissionoverBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to commissionover@cbranch.
public class CommissionoverDAO extends TableDAO {
	public CommissionoverDAO(UserInfo userInfo) {
		super(userInfo, "commissionover", "cbranch", CommissionoverBean.class);
	}
}
