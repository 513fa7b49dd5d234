/*
 * Binds TableDAO to table dmrefunddetail in database cunderwrite, with DmrefunddetailBean as the
 * row class; adds no methods of its own.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmrefunddetailBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmrefunddetail@cunderwrite.
public class DmrefunddetailDAO extends TableDAO {
	public DmrefunddetailDAO(UserInfo userInfo) {
		super(userInfo, "dmrefunddetail", "cunderwrite", DmrefunddetailBean.class);
	}
}
