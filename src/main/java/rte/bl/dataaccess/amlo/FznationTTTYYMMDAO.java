/*
 * Uses the same "fznation" plus period table name as FznationTTTDAO; only the bean class differs.
 */
package rte.bl.dataaccess.amlo;

import layout.bean.amlo.FznationTTTYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to fznationTTTYYMM@amlo.
public class FznationTTTYYMMDAO extends TableDAO {
	public FznationTTTYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "fznation" + period, "amlo", FznationTTTYYMMBean.class);
	}
}
