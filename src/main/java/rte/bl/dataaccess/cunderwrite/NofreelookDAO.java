/*
 * Configures TableDAO with table "nofreelook" in "cunderwrite" and row class NofreelookBean, and
 * adds nothing beyond the constructor.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.NofreelookBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to nofreelook@cunderwrite.
public class NofreelookDAO extends TableDAO {
	public NofreelookDAO(UserInfo userInfo) {
		super(userInfo, "nofreelook", "cunderwrite", NofreelookBean.class);
	}
}
