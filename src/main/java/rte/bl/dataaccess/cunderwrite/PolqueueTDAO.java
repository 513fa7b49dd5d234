/*
 * Binds TableDAO to the table named "polqueue" plus period, with row class PolqueueTBean; period
 * is appended unchecked, so null gives "polqueuenull".
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.PolqueueTBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to polqueueT@cunderwrite.
public class PolqueueTDAO extends TableDAO {
	public PolqueueTDAO(UserInfo userInfo, String period) {
		super(userInfo, "polqueue" + period, "cunderwrite", PolqueueTBean.class);
	}
}
