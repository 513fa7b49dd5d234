/*
 * Binds ulrctrl@universal to UlrctrlBean, passing the caller's UserInfo and both names to
 * TableDAO.
 */
package rte.bl.dataaccess.universal;

import layout.bean.universal.UlrctrlBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to ulrctrl@universal.
public class UlrctrlDAO extends TableDAO {
	public UlrctrlDAO(UserInfo userInfo) {
		super(userInfo, "ulrctrl", "universal", UlrctrlBean.class);
	}
}
