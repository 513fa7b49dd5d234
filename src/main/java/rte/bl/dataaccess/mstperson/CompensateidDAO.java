/*
 * Maps table compensateid of mstperson to CompensateidBean rows, opening TableDAO with the
 * caller's UserInfo.
 */
package rte.bl.dataaccess.mstperson;

import layout.bean.mstperson.CompensateidBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to compensateid@mstperson.
public class CompensateidDAO extends TableDAO {
	public CompensateidDAO(UserInfo userInfo) {
		super(userInfo, "compensateid", "mstperson", CompensateidBean.class);
	}
}
