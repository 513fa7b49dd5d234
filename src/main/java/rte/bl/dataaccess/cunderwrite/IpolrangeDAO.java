/*
 * Adds no methods. It gives TableDAO the user, table ipolrange, cunderwrite and the IpolrangeBean
 * class.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.IpolrangeBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to ipolrange@cunderwrite.
public class IpolrangeDAO extends TableDAO {
	public IpolrangeDAO(UserInfo userInfo) {
		super(userInfo, "ipolrange", "cunderwrite", IpolrangeBean.class);
	}
}
