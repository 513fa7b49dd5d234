/*
 * Binds TableDAO to table dmedcdetail in database cunderwrite, with DmedcdetailBean as the row
 * class; adds no other methods.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmedcdetailBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmedcdetail@cunderwrite.
public class DmedcdetailDAO extends TableDAO {
	public DmedcdetailDAO(UserInfo userInfo) {
		super(userInfo, "dmedcdetail", "cunderwrite", DmedcdetailBean.class);
	}
}
