/*
 * Binds TableDAO to the table named "mispre_productivity" plus period, with row class
 * Mispre_productivityYYYYMMBean; the period string is appended unchecked, so a null period gives
 * "mispre_productivitynull".
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Mispre_productivityYYYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to mispre_productivityYYYYMM@cunderwrite.
public class Mispre_productivityYYYYMMDAO extends TableDAO {
	public Mispre_productivityYYYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "mispre_productivity" + period, "cunderwrite", Mispre_productivityYYYYMMBean.class);
	}
}
