/*
 * Configures TableDAO with table "portbook" in "cunderwrite" and row class PortbookBean, and adds
 * nothing beyond the constructor.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.PortbookBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to portbook@cunderwrite.
public class PortbookDAO extends TableDAO {
	public PortbookDAO(UserInfo userInfo) {
		super(userInfo, "portbook", "cunderwrite", PortbookBean.class);
	}
}
