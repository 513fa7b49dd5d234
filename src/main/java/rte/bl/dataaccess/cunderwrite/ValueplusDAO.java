/*
 * Only a constructor, passing TableDAO the user, table name valueplus, cunderwrite and
 * ValueplusBean.class; every operation is inherited.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.ValueplusBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to valueplus@cunderwrite.
public class ValueplusDAO extends TableDAO {
	public ValueplusDAO(UserInfo userInfo) {
		super(userInfo, "valueplus", "cunderwrite", ValueplusBean.class);
	}
}
