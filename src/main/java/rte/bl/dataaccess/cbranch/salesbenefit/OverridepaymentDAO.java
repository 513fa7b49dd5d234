/*
 * Gives table access to overridepayment in cbranch with OverridepaymentBean rows; every read and
 * write is the inherited TableDAO behaviour.
 */
package rte.bl.dataaccess.cbranch.salesbenefit;

import layout.bean.cbranch.salesbenefit.OverridepaymentBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to overridepayment@cbranch.
public class OverridepaymentDAO extends TableDAO {
	public OverridepaymentDAO(UserInfo userInfo) {
		super(userInfo, "overridepayment", "cbranch", OverridepaymentBean.class);
	}
}
