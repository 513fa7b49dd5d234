/*
 * Uses the same "freezeun" plus period table name as FreezeunTTTDAO; only the bean class differs.
 */
package rte.bl.dataaccess.amlo;

import layout.bean.amlo.FreezeunTTTYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to freezeunTTTYYMM@amlo.
public class FreezeunTTTYYMMDAO extends TableDAO {
	public FreezeunTTTYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "freezeun" + period, "amlo", FreezeunTTTYYMMBean.class);
	}
}
