/*
 * Adds no methods. It hands TableDAO the user, table innerconsult, the name cunderwrite and the
 * InnerconsultBean class.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.InnerconsultBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to innerconsult@cunderwrite.
public class InnerconsultDAO extends TableDAO {
	public InnerconsultDAO(UserInfo userInfo) {
		super(userInfo, "innerconsult", "cunderwrite", InnerconsultBean.class);
	}
}
