/*
 * Adds no methods. It gives TableDAO the user, table dmtsremergency, the name cunderwrite and the
 * DmtsremergencyBean class.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmtsremergencyBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmtsremergency@cunderwrite.
public class DmtsremergencyDAO extends TableDAO {
	public DmtsremergencyDAO(UserInfo userInfo) {
		super(userInfo, "dmtsremergency", "cunderwrite", DmtsremergencyBean.class);
	}
}
