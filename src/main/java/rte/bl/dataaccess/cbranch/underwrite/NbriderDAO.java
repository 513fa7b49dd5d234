/*
 * Binds TableDAO to the nbrider table in cbranch with NbriderBean rows; every operation is
 * inherited unchanged.
 */
package rte.bl.dataaccess.cbranch.underwrite;

import layout.bean.cbranch.underwrite.NbriderBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to nbrider@cbranch.
public class NbriderDAO extends TableDAO {
	public NbriderDAO(UserInfo userInfo) {
		super(userInfo, "nbrider", "cbranch", NbriderBean.class);
	}
}
