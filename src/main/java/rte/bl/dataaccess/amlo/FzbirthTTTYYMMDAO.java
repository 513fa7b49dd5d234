/*
 * Uses the same "fzbirth" plus period table name as FzbirthTTTDAO; only the bean class differs.
 */
package rte.bl.dataaccess.amlo;

import layout.bean.amlo.FzbirthTTTYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to fzbirthTTTYYMM@amlo.
public class FzbirthTTTYYMMDAO extends TableDAO {
	public FzbirthTTTYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "fzbirth" + period, "amlo", FzbirthTTTYYMMBean.class);
	}
}
