/*
 * Binds TableDAO to the table named "phone" plus period, with row class PhoneYYMMBean; period is
 * appended unchecked, so null gives "phonenull".
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.PhoneYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to phoneYYMM@cunderwrite.
public class PhoneYYMMDAO extends TableDAO {
	public PhoneYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "phone" + period, "cunderwrite", PhoneYYMMBean.class);
	}
}
