/*
 * Hands TableDAO the caller's UserInfo, the table name generalinfo, the name mstpolicy and
 * GeneralinfoBean as bean class.
 */
package rte.bl.dataaccess.mstpolicy;

import layout.bean.mstpolicy.GeneralinfoBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to generalinfo@mstpolicy.
public class GeneralinfoDAO extends TableDAO {
	public GeneralinfoDAO(UserInfo userInfo) {
		super(userInfo, "generalinfo", "mstpolicy", GeneralinfoBean.class);
	}
}
