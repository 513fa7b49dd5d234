/*
 * Ties TableDAO to the creditdiff table under cbranch using CreditdiffBean rows; it adds no
 * operations of its own.
 */
package rte.bl.dataaccess.cbranch.bpc;

import layout.bean.cbranch.bpc.CreditdiffBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to creditdiff@cbranch.
public class CreditdiffDAO extends TableDAO {
	public CreditdiffDAO(UserInfo userInfo) {
		super(userInfo, "creditdiff", "cbranch", CreditdiffBean.class);
	}
}
