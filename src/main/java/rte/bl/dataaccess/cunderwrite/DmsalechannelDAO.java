/*
 * Binds TableDAO to table dmsalechannel in database cunderwrite, with DmsalechannelBean as the row
 * class; adds no methods of its own.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmsalechannelBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmsalechannel@cunderwrite.
public class DmsalechannelDAO extends TableDAO {
	public DmsalechannelDAO(UserInfo userInfo) {
		super(userInfo, "dmsalechannel", "cunderwrite", DmsalechannelBean.class);
	}
}
