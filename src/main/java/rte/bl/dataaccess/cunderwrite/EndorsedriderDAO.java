/*
 * Adds no methods. It hands TableDAO the user, table endorsedrider, the name cunderwrite and the
 * EndorsedriderBean class.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.EndorsedriderBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to endorsedrider@cunderwrite.
public class EndorsedriderDAO extends TableDAO {
	public EndorsedriderDAO(UserInfo userInfo) {
		super(userInfo, "endorsedrider", "cunderwrite", EndorsedriderBean.class);
	}
}
