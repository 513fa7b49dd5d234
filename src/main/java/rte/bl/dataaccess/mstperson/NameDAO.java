/*
 * Maps table name of mstperson to NameBean rows through TableDAO with the caller's UserInfo.
 */
package rte.bl.dataaccess.mstperson;

import layout.bean.mstperson.NameBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to name@mstperson.
public class NameDAO extends TableDAO {
	public NameDAO(UserInfo userInfo) {
		super(userInfo, "name", "mstperson", NameBean.class);
	}
}
