/*
 * Adds no methods. It gives TableDAO the user, table dmvoicecall, cunderwrite and the
 * DmvoicecallBean class.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmvoicecallBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmvoicecall@cunderwrite.
public class DmvoicecallDAO extends TableDAO {
	public DmvoicecallDAO(UserInfo userInfo) {
		super(userInfo, "dmvoicecall", "cunderwrite", DmvoicecallBean.class);
	}
}
