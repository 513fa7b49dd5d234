/*
 * Binds ulrider@universal to UlriderBean, passing the caller's UserInfo and both names to
 * TableDAO.
 */
package rte.bl.dataaccess.universal;

import layout.bean.universal.UlriderBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to ulrider@universal.
public class UlriderDAO extends TableDAO {
	public UlriderDAO(UserInfo userInfo) {
		super(userInfo, "ulrider", "universal", UlriderBean.class);
	}
}
