/*
 * Binds TableDAO to the table named "othertext" plus period, with row class OthertextYYYYBean;
 * period is appended unchecked, so a null period gives "othertextnull".
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.OthertextYYYYBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to othertextYYYY@cunderwrite.
public class OthertextYYYYDAO extends TableDAO {
	public OthertextYYYYDAO(UserInfo userInfo, String period) {
		super(userInfo, "othertext" + period, "cunderwrite", OthertextYYYYBean.class);
	}
}
