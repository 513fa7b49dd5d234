/*
 * Appends the caller's period to "str" to form the table name, so each period string selects its
 * own sales table.
 */
package rte.bl.dataaccess.sales;

import layout.bean.sales.StrYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to strYYMM@sales.
public class StrYYMMDAO extends TableDAO {
	public StrYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "str" + period, "sales", StrYYMMBean.class);
	}
}
