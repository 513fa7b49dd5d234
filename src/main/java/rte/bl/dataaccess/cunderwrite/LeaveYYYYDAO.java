/*
 * Binds TableDAO to the table named "leave" plus period, with row class LeaveYYYYBean; period is
 * appended unchecked, so null gives "leavenull".
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.LeaveYYYYBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to leaveYYYY@cunderwrite.
public class LeaveYYYYDAO extends TableDAO {
	public LeaveYYYYDAO(UserInfo userInfo, String period) {
		super(userInfo, "leave" + period, "cunderwrite", LeaveYYYYBean.class);
	}
}
