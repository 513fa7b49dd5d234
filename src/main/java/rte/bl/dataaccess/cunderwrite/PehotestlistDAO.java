/*
 * Configures TableDAO with table "pehotestlist" in "cunderwrite" and row class PehotestlistBean,
 * and adds nothing beyond the constructor.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.PehotestlistBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to pehotestlist@cunderwrite.
public class PehotestlistDAO extends TableDAO {
	public PehotestlistDAO(UserInfo userInfo) {
		super(userInfo, "pehotestlist", "cunderwrite", PehotestlistBean.class);
	}
}
