/*
 * Maps table clamountrisk of mortgage to ClamountriskBean rows, opening TableDAO with the caller's
 * UserInfo.
 */
package rte.bl.dataaccess.mortgage;

import layout.bean.mortgage.ClamountriskBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to clamountrisk@mortgage.
public class ClamountriskDAO extends TableDAO {
	public ClamountriskDAO(UserInfo userInfo) {
		super(userInfo, "clamountrisk", "mortgage", ClamountriskBean.class);
	}
}
