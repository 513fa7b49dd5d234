/*
 * Maps table telephone of mstperson to TelephoneBean rows, opening TableDAO with the caller's
 * UserInfo.
 */
package rte.bl.dataaccess.mstperson;

import layout.bean.mstperson.TelephoneBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to telephone@mstperson.
public class TelephoneDAO extends TableDAO {
	public TelephoneDAO(UserInfo userInfo) {
		super(userInfo, "telephone", "mstperson", TelephoneBean.class);
	}
}
