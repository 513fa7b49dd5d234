/*
 * Hands TableDAO the caller's UserInfo, the table name discountpremium, the name receipt and
 * DiscountpremiumBean as bean class.
 */
package rte.bl.dataaccess.receipt;

import layout.bean.receipt.DiscountpremiumBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to discountpremium@receipt.
public class DiscountpremiumDAO extends TableDAO {
	public DiscountpremiumDAO(UserInfo userInfo) {
		super(userInfo, "discountpremium", "receipt", DiscountpremiumBean.class);
	}
}
