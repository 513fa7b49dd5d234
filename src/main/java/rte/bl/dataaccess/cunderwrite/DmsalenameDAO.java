/*
 * Binds TableDAO to table dmsalename in database cunderwrite, with DmsalenameBean as the row
 * class; adds no other methods.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmsalenameBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmsalename@cunderwrite.
public class DmsalenameDAO extends TableDAO {
	public DmsalenameDAO(UserInfo userInfo) {
		super(userInfo, "dmsalename", "cunderwrite", DmsalenameBean.class);
	}
}
