/*
 * Binds TableDAO to a per-period table in cunderwrite named "dmdeliver" plus the period string,
 * with DmdeliverYYMMBean rows, and exposes less as a public method that only forwards to previous.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmdeliverYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.TableDAO;

// Data access to dmdeliverYYMM@cunderwrite.
public class DmdeliverYYMMDAO extends TableDAO {
	public DmdeliverYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "dmdeliver" + period, "cunderwrite", DmdeliverYYMMBean.class);
	}

	public Object less(PrimaryKey key) throws Exception {
		return previous(key);
	}
}
