/*
 * Binds TableDAO to the table named "mother" plus period, with row class MotherYYMMBean; period is
 * appended unchecked, so null gives "mothernull".
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.MotherYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to motherYYMM@cunderwrite.
public class MotherYYMMDAO extends TableDAO {
	public MotherYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "mother" + period, "cunderwrite", MotherYYMMBean.class);
	}
}
