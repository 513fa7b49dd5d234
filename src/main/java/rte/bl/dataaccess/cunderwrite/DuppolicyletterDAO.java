/*
 * Adds no methods. It passes the user, table duppolicyletter, the name cunderwrite and the
 * DuppolicyletterBean class to TableDAO.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DuppolicyletterBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to duppolicyletter@cunderwrite.
public class DuppolicyletterDAO extends TableDAO {
	public DuppolicyletterDAO(UserInfo userInfo) {
		super(userInfo, "duppolicyletter", "cunderwrite", DuppolicyletterBean.class);
	}
}
