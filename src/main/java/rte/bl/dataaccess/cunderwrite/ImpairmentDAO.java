/*
 * Adds no methods. It gives TableDAO the user, table impairment, cunderwrite and the
 * ImpairmentBean class.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.ImpairmentBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to impairment@cunderwrite.
public class ImpairmentDAO extends TableDAO {
	public ImpairmentDAO(UserInfo userInfo) {
		super(userInfo, "impairment", "cunderwrite", ImpairmentBean.class);
	}
}
