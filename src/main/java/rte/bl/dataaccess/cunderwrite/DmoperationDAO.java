/*
 * Binds TableDAO to table dmoperation in database cunderwrite, with DmoperationBean as the row
 * class; adds no other methods.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmoperationBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmoperation@cunderwrite.
public class DmoperationDAO extends TableDAO {
	public DmoperationDAO(UserInfo userInfo) {
		super(userInfo, "dmoperation", "cunderwrite", DmoperationBean.class);
	}
}
