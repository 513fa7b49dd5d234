/*
 * Only a constructor, passing TableDAO the user, table name rekpfile, cunderwrite and
 * RekpfileBean.class; every operation is inherited.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.RekpfileBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to rekpfile@cunderwrite.
public class RekpfileDAO extends TableDAO {
	public RekpfileDAO(UserInfo userInfo) {
		super(userInfo, "rekpfile", "cunderwrite", RekpfileBean.class);
	}
}
