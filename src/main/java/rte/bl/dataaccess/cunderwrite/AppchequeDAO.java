/*
 * Passes TableDAO the appcheque table, cunderwrite database and AppchequeBean row class; every
 * operation is inherited unchanged.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.AppchequeBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to appcheque@cunderwrite.
public class AppchequeDAO extends TableDAO {
	public AppchequeDAO(UserInfo userInfo) {
		super(userInfo, "appcheque", "cunderwrite", AppchequeBean.class);
	}
}
