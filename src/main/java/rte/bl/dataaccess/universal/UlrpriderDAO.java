/*
 * Binds ulrprider@universal to UlrpriderBean, passing the caller's UserInfo together with both
 * names to TableDAO.
 */
package rte.bl.dataaccess.universal;

import layout.bean.universal.UlrpriderBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to ulrprider@universal.
public class UlrpriderDAO extends TableDAO {
	public UlrpriderDAO(UserInfo userInfo) {
		super(userInfo, "ulrprider", "universal", UlrpriderBean.class);
	}
}
