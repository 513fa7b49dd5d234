/*
 * Binds TableDAO to a per-period table in cunderwrite named "dmrenewpa" plus the period string,
 * with no separator, using DmrenewpaYYYYBean rows.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmrenewpaYYYYBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmrenewpaYYYY@cunderwrite.
public class DmrenewpaYYYYDAO extends TableDAO {
	public DmrenewpaYYYYDAO(UserInfo userInfo, String period) {
		super(userInfo, "dmrenewpa" + period, "cunderwrite", DmrenewpaYYYYBean.class);
	}
}
