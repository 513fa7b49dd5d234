/*
 * Appends the caller's period unchecked to extracldetail to name the table, so a null period gives
 * extracldetailnull; all other behaviour is TableDAO's.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.ExtracldetailYYYYBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to extracldetailYYYY@cunderwrite.
public class ExtracldetailYYYYDAO extends TableDAO {
	public ExtracldetailYYYYDAO(UserInfo userInfo, String period) {
		super(userInfo, "extracldetail" + period, "cunderwrite", ExtracldetailYYYYBean.class);
	}
}
