/*
 * Configures TableDAO with table "postloancondpay" in "cunderwrite" and row class
 * PostloancondpayBean, and adds no members beyond the constructor.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.PostloancondpayBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to postloancondpay@cunderwrite.
public class PostloancondpayDAO extends TableDAO {
	public PostloancondpayDAO(UserInfo userInfo) {
		super(userInfo, "postloancondpay", "cunderwrite", PostloancondpayBean.class);
	}
}
