/*
 * Binds TableDAO to table debt in database cunderwrite, with DebtBean as the row class; adds
 * nothing else.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DebtBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to debt@cunderwrite.
public class DebtDAO extends TableDAO {
	public DebtDAO(UserInfo userInfo) {
		super(userInfo, "debt", "cunderwrite", DebtBean.class);
	}
}
