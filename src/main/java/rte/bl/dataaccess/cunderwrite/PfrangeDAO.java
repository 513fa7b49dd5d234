/*
 * Configures TableDAO with table "pfrange" in "cunderwrite" and row class PfrangeBean, and adds
 * nothing else.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.PfrangeBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to pfrange@cunderwrite.
public class PfrangeDAO extends TableDAO {
	public PfrangeDAO(UserInfo userInfo) {
		super(userInfo, "pfrange", "cunderwrite", PfrangeBean.class);
	}
}
