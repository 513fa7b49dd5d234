/*
 * Binds TableDAO to the cbranch table named "dsubmit" plus the caller's period, so each period
 * selects its own table.
 */
package rte.bl.dataaccess.cbranch.bpc;

import layout.bean.cbranch.bpc.DsubmitYYBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dsubmitYY@cbranch.
public class DsubmitYYDAO extends TableDAO {
	public DsubmitYYDAO(UserInfo userInfo, String period) {
		super(userInfo, "dsubmit" + period, "cbranch", DsubmitYYBean.class);
	}
}
