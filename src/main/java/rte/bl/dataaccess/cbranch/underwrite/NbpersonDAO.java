/*
 * Binds TableDAO to the nbperson table in cbranch with NbpersonBean rows; only the constructor is
 * defined here.
 */
package rte.bl.dataaccess.cbranch.underwrite;

import layout.bean.cbranch.underwrite.NbpersonBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to nbperson@cbranch.
public class NbpersonDAO extends TableDAO {
	public NbpersonDAO(UserInfo userInfo) {
		super(userInfo, "nbperson", "cbranch", NbpersonBean.class);
	}
}
