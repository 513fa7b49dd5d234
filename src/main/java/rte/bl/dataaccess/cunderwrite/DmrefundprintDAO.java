/*
 * Binds TableDAO to table dmrefundprint in database cunderwrite, with DmrefundprintBean as the row
 * class; adds no methods of its own.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmrefundprintBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmrefundprint@cunderwrite.
public class DmrefundprintDAO extends TableDAO {
	public DmrefundprintDAO(UserInfo userInfo) {
		super(userInfo, "dmrefundprint", "cunderwrite", DmrefundprintBean.class);
	}
}
