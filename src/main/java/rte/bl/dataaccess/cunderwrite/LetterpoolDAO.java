/*
 * Configures TableDAO with table "letterpool" in "cunderwrite" and row class LetterpoolBean, and
 * adds nothing beyond the constructor.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.LetterpoolBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to letterpool@cunderwrite.
public class LetterpoolDAO extends TableDAO {
	public LetterpoolDAO(UserInfo userInfo) {
		super(userInfo, "letterpool", "cunderwrite", LetterpoolBean.class);
	}
}
