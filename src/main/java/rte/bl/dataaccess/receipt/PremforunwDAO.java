/*
 * Hands TableDAO the caller's UserInfo, table premforunw, name receipt and PremforunwBean as bean
 * class.
 */
package rte.bl.dataaccess.receipt;

import layout.bean.receipt.PremforunwBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to premforunw@receipt.
public class PremforunwDAO extends TableDAO {
	public PremforunwDAO(UserInfo userInfo) {
		super(userInfo, "premforunw", "receipt", PremforunwBean.class);
	}
}
