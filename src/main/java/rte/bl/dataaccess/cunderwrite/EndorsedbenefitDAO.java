/*
 * Adds no methods. It passes the user, table endorsedbenefit, the name cunderwrite and the
 * EndorsedbenefitBean class to TableDAO.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.EndorsedbenefitBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to endorsedbenefit@cunderwrite.
public class EndorsedbenefitDAO extends TableDAO {
	public EndorsedbenefitDAO(UserInfo userInfo) {
		super(userInfo, "endorsedbenefit", "cunderwrite", EndorsedbenefitBean.class);
	}
}
