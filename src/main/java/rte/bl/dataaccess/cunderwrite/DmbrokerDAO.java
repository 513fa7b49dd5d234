/*
 * Binds TableDAO to table dmbroker in database cunderwrite, with DmbrokerBean as the row class;
 * adds no other methods.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmbrokerBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmbroker@cunderwrite.
public class DmbrokerDAO extends TableDAO {
	public DmbrokerDAO(UserInfo userInfo) {
		super(userInfo, "dmbroker", "cunderwrite", DmbrokerBean.class);
	}
}
