/*
 * Appends the caller's period unchecked to extradetail to name the table, so a null period gives
 * extradetailnull; TableDAO does the rest.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.ExtradetailYYYYBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to extradetailYYYY@cunderwrite.
public class ExtradetailYYYYDAO extends TableDAO {
	public ExtradetailYYYYDAO(UserInfo userInfo, String period) {
		super(userInfo, "extradetail" + period, "cunderwrite", ExtradetailYYYYBean.class);
	}
}
