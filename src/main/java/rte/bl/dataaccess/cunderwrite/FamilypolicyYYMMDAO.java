/*
 * Appends the caller's period unchecked to familypolicy to name the table, so a null period gives
 * familypolicynull; all other behaviour is TableDAO's.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.FamilypolicyYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to familypolicyYYMM@cunderwrite.
public class FamilypolicyYYMMDAO extends TableDAO {
	public FamilypolicyYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "familypolicy" + period, "cunderwrite", FamilypolicyYYMMBean.class);
	}
}
