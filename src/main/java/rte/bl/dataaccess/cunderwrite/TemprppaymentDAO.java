/*
 * Only a constructor, passing TableDAO the user, table name temprppayment, cunderwrite and
 * TemprppaymentBean.class; every operation is inherited.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.TemprppaymentBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to temprppayment@cunderwrite.
public class TemprppaymentDAO extends TableDAO {
	public TemprppaymentDAO(UserInfo userInfo) {
		super(userInfo, "temprppayment", "cunderwrite", TemprppaymentBean.class);
	}
}
