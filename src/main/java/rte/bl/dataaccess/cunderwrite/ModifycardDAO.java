/*
 * Configures TableDAO with table "modifycard" in "cunderwrite" and row class ModifycardBean, and
 * adds nothing beyond the constructor.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.ModifycardBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to modifycard@cunderwrite.
public class ModifycardDAO extends TableDAO {
	public ModifycardDAO(UserInfo userInfo) {
		super(userInfo, "modifycard", "cunderwrite", ModifycardBean.class);
	}
}
