/*
 * Targets a cunderwrite table named adr followed directly by period, with AdrYYMMBean rows;
 * callers pass the exact suffix.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.AdrYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to adrYYMM@cunderwrite.
public class AdrYYMMDAO extends TableDAO {
	public AdrYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "adr" + period, "cunderwrite", AdrYYMMBean.class);
	}
}
