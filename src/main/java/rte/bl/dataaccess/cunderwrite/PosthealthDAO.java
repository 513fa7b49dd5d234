/*
 * Configures TableDAO with table "posthealth" in "cunderwrite" and row class PosthealthBean, and
 * adds nothing beyond the constructor.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.PosthealthBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to posthealth@cunderwrite.
public class PosthealthDAO extends TableDAO {
	public PosthealthDAO(UserInfo userInfo) {
		super(userInfo, "posthealth", "cunderwrite", PosthealthBean.class);
	}
}
