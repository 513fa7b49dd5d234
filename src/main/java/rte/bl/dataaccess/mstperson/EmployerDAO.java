/*
 * Maps table employer of mstperson to EmployerBean rows through TableDAO with the caller's
 * UserInfo.
 */
package rte.bl.dataaccess.mstperson;

import layout.bean.mstperson.EmployerBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to employer@mstperson.
public class EmployerDAO extends TableDAO {
	public EmployerDAO(UserInfo userInfo) {
		super(userInfo, "employer", "mstperson", EmployerBean.class);
	}
}
