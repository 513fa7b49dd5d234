/*
 * Maps table firstissue of mstpolicy to FirstissueBean rows, opening TableDAO with the caller's
 * UserInfo.
 */
package rte.bl.dataaccess.mstpolicy;

import layout.bean.mstpolicy.FirstissueBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to firstissue@mstpolicy.
public class FirstissueDAO extends TableDAO {
	public FirstissueDAO(UserInfo userInfo) {
		super(userInfo, "firstissue", "mstpolicy", FirstissueBean.class);
	}
}
