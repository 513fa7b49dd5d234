/*
 * Binds TableDAO to table customerprivilege in cunderwrite with CustomerprivilegeBean as bean
 * class, passing the caller's UserInfo through unchanged.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.CustomerprivilegeBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to customerprivilege@cunderwrite.
public class CustomerprivilegeDAO extends TableDAO {
	public CustomerprivilegeDAO(UserInfo userInfo) {
		super(userInfo, "customerprivilege", "cunderwrite", CustomerprivilegeBean.class);
	}
}
