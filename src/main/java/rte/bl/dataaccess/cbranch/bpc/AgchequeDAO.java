/*
 * Ties TableDAO to the agcheque table under cbranch using AgchequeBean rows; it adds no operations
 * of its own.
 */
package rte.bl.dataaccess.cbranch.bpc;

import layout.bean.cbranch.bpc.AgchequeBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to agcheque@cbranch.
public class AgchequeDAO extends TableDAO {
	public AgchequeDAO(UserInfo userInfo) {
		super(userInfo, "agcheque", "cbranch", AgchequeBean.class);
	}
}
