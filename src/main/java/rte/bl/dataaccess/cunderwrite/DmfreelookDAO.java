/*
 * Binds TableDAO to table dmfreelook in database cunderwrite, with DmfreelookBean as the row
 * class; adds no other methods.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmfreelookBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmfreelook@cunderwrite.
public class DmfreelookDAO extends TableDAO {
	public DmfreelookDAO(UserInfo userInfo) {
		super(userInfo, "dmfreelook", "cunderwrite", DmfreelookBean.class);
	}
}
