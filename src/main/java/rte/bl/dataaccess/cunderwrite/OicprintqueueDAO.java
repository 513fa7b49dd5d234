/*
 * Configures TableDAO with table "oicprintqueue" in "cunderwrite" and row class OicprintqueueBean,
 * and adds nothing beyond the constructor.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.OicprintqueueBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to oicprintqueue@cunderwrite.
public class OicprintqueueDAO extends TableDAO {
	public OicprintqueueDAO(UserInfo userInfo) {
		super(userInfo, "oicprintqueue", "cunderwrite", OicprintqueueBean.class);
	}
}
