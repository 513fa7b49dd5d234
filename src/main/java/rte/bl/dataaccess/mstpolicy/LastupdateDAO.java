/*
 * Hands TableDAO the caller's UserInfo, table lastupdate, name mstpolicy and LastupdateBean as the
 * bean class.
 */
package rte.bl.dataaccess.mstpolicy;

import layout.bean.mstpolicy.LastupdateBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to lastupdate@mstpolicy.
public class LastupdateDAO extends TableDAO {
	public LastupdateDAO(UserInfo userInfo) {
		super(userInfo, "lastupdate", "mstpolicy", LastupdateBean.class);
	}
}
