/*
 * Adds no methods. It gives TableDAO the user, table inletter, cunderwrite and the InletterBean
 * class.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.InletterBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to inletter@cunderwrite.
public class InletterDAO extends TableDAO {
	public InletterDAO(UserInfo userInfo) {
		super(userInfo, "inletter", "cunderwrite", InletterBean.class);
	}
}
