/*
 * Builds the table name as "csiforinves" plus the caller's period with no separator, so period "X"
 * gives "csiforinvesX"; rows use CsiforinvesYYYYMMBean.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.CsiforinvesYYYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to csiforinvesYYYYMM@cunderwrite.
public class CsiforinvesYYYYMMDAO extends TableDAO {
	public CsiforinvesYYYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "csiforinves" + period, "cunderwrite", CsiforinvesYYYYMMBean.class);
	}
}
