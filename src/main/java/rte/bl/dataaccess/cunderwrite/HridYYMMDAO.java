/*
 * Appends the caller's period unchecked to hrid to name the table, so a null period gives
 * hridnull; TableDAO does the rest.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.HridYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to hridYYMM@cunderwrite.
public class HridYYMMDAO extends TableDAO {
	public HridYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "hrid" + period, "cunderwrite", HridYYMMBean.class);
	}
}
