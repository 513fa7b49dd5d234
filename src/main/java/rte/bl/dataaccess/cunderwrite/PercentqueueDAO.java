/*
 * Configures TableDAO with table "percentqueue" in "cunderwrite" and row class PercentqueueBean,
 * and adds nothing beyond the constructor.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.PercentqueueBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to percentqueue@cunderwrite.
public class PercentqueueDAO extends TableDAO {
	public PercentqueueDAO(UserInfo userInfo) {
		super(userInfo, "percentqueue", "cunderwrite", PercentqueueBean.class);
	}
}
