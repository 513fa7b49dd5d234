/*
 * Configures TableDAO with table "polrange" in "cunderwrite" and row class PolrangeBean, and adds
 * nothing beyond the constructor.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.PolrangeBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to polrange@cunderwrite.
public class PolrangeDAO extends TableDAO {
	public PolrangeDAO(UserInfo userInfo) {
		super(userInfo, "polrange", "cunderwrite", PolrangeBean.class);
	}
}
