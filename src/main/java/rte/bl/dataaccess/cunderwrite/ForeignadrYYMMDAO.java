/*
 * Appends the caller's period unchecked to foreignadr to name the table, so a null period gives
 * foreignadrnull; TableDAO does the rest.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.ForeignadrYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to foreignadrYYMM@cunderwrite.
public class ForeignadrYYMMDAO extends TableDAO {
	public ForeignadrYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "foreignadr" + period, "cunderwrite", ForeignadrYYMMBean.class);
	}
}
