/*
 * Configures TableDAO with table "meddesc" in "cunderwrite" and row class MeddescBean, and adds
 * nothing else.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.MeddescBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to meddesc@cunderwrite.
public class MeddescDAO extends TableDAO {
	public MeddescDAO(UserInfo userInfo) {
		super(userInfo, "meddesc", "cunderwrite", MeddescBean.class);
	}
}
