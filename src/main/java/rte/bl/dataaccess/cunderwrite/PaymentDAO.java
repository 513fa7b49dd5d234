/*
 * Binds TableDAO to table "payment" with row class PaymentBean, and exposes the inherited
 * previous(key) lookup as the public method less, returning its result unchanged.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.PaymentBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.TableDAO;

// Data access to payment@cunderwrite.
public class PaymentDAO extends TableDAO {
	public PaymentDAO(UserInfo userInfo) {
		super(userInfo, "payment", "cunderwrite", PaymentBean.class);
	}

	public Object less(PrimaryKey key) throws Exception {
		return previous(key);
	}
}
