/*
 * Appends the caller's period unchecked to dmspouse to name the table, so a null period gives
 * dmspousenull; TableDAO does the rest.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmspouseYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmspouseYYMM@cunderwrite.
public class DmspouseYYMMDAO extends TableDAO {
	public DmspouseYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "dmspouse" + period, "cunderwrite", DmspouseYYMMBean.class);
	}
}
