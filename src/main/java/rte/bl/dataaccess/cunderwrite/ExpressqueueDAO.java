/*
 * Adds no methods. It hands TableDAO the user, table expressqueue, the name cunderwrite and the
 * ExpressqueueBean class.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.ExpressqueueBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to expressqueue@cunderwrite.
public class ExpressqueueDAO extends TableDAO {
	public ExpressqueueDAO(UserInfo userInfo) {
		super(userInfo, "expressqueue", "cunderwrite", ExpressqueueBean.class);
	}
}
