/*
 * Binds TableDAO to the table named "mispre_newproduct" plus period, with row class
 * Mispre_newproductYYYYMMBean; the period string is appended unchecked, so null gives
 * "mispre_newproductnull".
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Mispre_newproductYYYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to mispre_newproductYYYYMM@cunderwrite.
public class Mispre_newproductYYYYMMDAO extends TableDAO {
	public Mispre_newproductYYYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "mispre_newproduct" + period, "cunderwrite", Mispre_newproductYYYYMMBean.class);
	}
}
