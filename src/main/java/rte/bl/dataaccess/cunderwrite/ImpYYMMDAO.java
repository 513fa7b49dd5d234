/*
 * Appends the caller's period unchecked to imp to name the table, so a null period gives impnull.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.ImpYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to impYYMM@cunderwrite.
public class ImpYYMMDAO extends TableDAO {
	public ImpYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "imp" + period, "cunderwrite", ImpYYMMBean.class);
	}
}
