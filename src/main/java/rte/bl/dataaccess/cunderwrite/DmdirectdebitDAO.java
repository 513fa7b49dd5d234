/*
 * Binds TableDAO to table dmdirectdebit in database cunderwrite, with DmdirectdebitBean as the row
 * class; adds no methods of its own.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmdirectdebitBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmdirectdebit@cunderwrite.
public class DmdirectdebitDAO extends TableDAO {
	public DmdirectdebitDAO(UserInfo userInfo) {
		super(userInfo, "dmdirectdebit", "cunderwrite", DmdirectdebitBean.class);
	}
}
