/*
 * Appends the caller's period to "incentivetarget" to form the table name, so each period string
 * selects its own salesco table, read as IncentivetargetYYYYMMBean.
 */
package rte.bl.dataaccess.salesco;

import layout.bean.salesco.IncentivetargetYYYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to incentivetargetYYYYMM@salesco.
public class IncentivetargetYYYYMMDAO extends TableDAO {
	public IncentivetargetYYYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "incentivetarget" + period, "salesco", IncentivetargetYYYYMMBean.class);
	}
}
