/*
 * Adds no methods. It passes TableDAO the user, table glacc, cunderwrite and the GlaccBean class.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.GlaccBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to glacc@cunderwrite.
public class GlaccDAO extends TableDAO {
	public GlaccDAO(UserInfo userInfo) {
		super(userInfo, "glacc", "cunderwrite", GlaccBean.class);
	}
}
