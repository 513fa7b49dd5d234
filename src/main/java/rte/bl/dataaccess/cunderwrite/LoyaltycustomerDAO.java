/*
 * Configures TableDAO with table "loyaltycustomer" in "cunderwrite" and row class
 * LoyaltycustomerBean, and adds no members beyond the constructor.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.LoyaltycustomerBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to loyaltycustomer@cunderwrite.
public class LoyaltycustomerDAO extends TableDAO {
	public LoyaltycustomerDAO(UserInfo userInfo) {
		super(userInfo, "loyaltycustomer", "cunderwrite", LoyaltycustomerBean.class);
	}
}
