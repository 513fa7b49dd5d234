/*
 * Configures TableDAO with table "otheraspect" in "cunderwrite" and row class OtheraspectBean, and
 * adds nothing beyond the constructor.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.OtheraspectBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to otheraspect@cunderwrite.
public class OtheraspectDAO extends TableDAO {
	public OtheraspectDAO(UserInfo userInfo) {
		super(userInfo, "otheraspect", "cunderwrite", OtheraspectBean.class);
	}
}
