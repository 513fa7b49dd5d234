/*
 * Binds TableDAO to the table named "payer" plus period, with row class PayerYYMMBean; period is
 * appended unchecked, so null gives "payernull".
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.PayerYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to payerYYMM@cunderwrite.
public class PayerYYMMDAO extends TableDAO {
	public PayerYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "payer" + period, "cunderwrite", PayerYYMMBean.class);
	}
}
