/*
 * Binds TableDAO to a per-period table in cunderwrite named "dmnbpremium" plus the period string,
 * with no separator, using DmnbpremiumYYMMBean rows.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmnbpremiumYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmnbpremiumYYMM@cunderwrite.
public class DmnbpremiumYYMMDAO extends TableDAO {
	public DmnbpremiumYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "dmnbpremium" + period, "cunderwrite", DmnbpremiumYYMMBean.class);
	}
}
