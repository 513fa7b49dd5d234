/*
 * Binds TableDAO to table dmbillinterest in database cunderwrite, with DmbillinterestBean as the
 * row class; adds no methods of its own.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmbillinterestBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmbillinterest@cunderwrite.
public class DmbillinterestDAO extends TableDAO {
	public DmbillinterestDAO(UserInfo userInfo) {
		super(userInfo, "dmbillinterest", "cunderwrite", DmbillinterestBean.class);
	}
}
