/*
 * Maps table certrider of mortgage to CertriderBean rows through TableDAO with the caller's
 * UserInfo.
 */
package rte.bl.dataaccess.mortgage;

import layout.bean.mortgage.CertriderBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to certrider@mortgage.
public class CertriderDAO extends TableDAO {
	public CertriderDAO(UserInfo userInfo) {
		super(userInfo, "certrider", "mortgage", CertriderBean.class);
	}
}
