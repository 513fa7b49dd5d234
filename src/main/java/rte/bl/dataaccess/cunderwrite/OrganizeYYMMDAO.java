/*
 * Binds TableDAO to the table named "organize" plus period, with row class OrganizeYYMMBean;
 * period is appended unchecked, so a null period gives "organizenull".
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.OrganizeYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to organizeYYMM@cunderwrite.
public class OrganizeYYMMDAO extends TableDAO {
	public OrganizeYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "organize" + period, "cunderwrite", OrganizeYYMMBean.class);
	}
}
