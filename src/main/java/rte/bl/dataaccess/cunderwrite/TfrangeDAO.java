/*
 * Only a constructor, passing TableDAO the user, table name tfrange, cunderwrite and
 * TfrangeBean.class; every operation is inherited.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.TfrangeBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to tfrange@cunderwrite.
public class TfrangeDAO extends TableDAO {
	public TfrangeDAO(UserInfo userInfo) {
		super(userInfo, "tfrange", "cunderwrite", TfrangeBean.class);
	}
}
