/*
 * Binds universallife@universal to UniversallifeBean, passing the caller's UserInfo together with
 * both names on to TableDAO.
 */
package rte.bl.dataaccess.universal;

import layout.bean.universal.UniversallifeBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to universallife@universal.
public class UniversallifeDAO extends TableDAO {
	public UniversallifeDAO(UserInfo userInfo) {
		super(userInfo, "universallife", "universal", UniversallifeBean.class);
	}
}
