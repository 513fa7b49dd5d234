/*
 * Maps table payer of mstperson to PayerBean rows through TableDAO with the caller's UserInfo.
 */
package rte.bl.dataaccess.mstperson;

import layout.bean.mstperson.PayerBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to payer@mstperson.
public class PayerDAO extends TableDAO {
	public PayerDAO(UserInfo userInfo) {
		super(userInfo, "payer", "mstperson", PayerBean.class);
	}
}
