/*
 * Targets a cunderwrite table named aatrans followed directly by period, with AatransYYYYMMBean
 * rows; no separator is added, so callers pass the exact suffix.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.AatransYYYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to aatransYYYYMM@cunderwrite.
public class AatransYYYYMMDAO extends TableDAO {
	public AatransYYYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "aatrans" + period, "cunderwrite", AatransYYYYMMBean.class);
	}
}
