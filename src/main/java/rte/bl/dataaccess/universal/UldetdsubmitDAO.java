/*
 * Binds uldetdsubmit@universal to UldetdsubmitBean, passing the caller's UserInfo together with
 * both names to TableDAO.
 */
package rte.bl.dataaccess.universal;

import layout.bean.universal.UldetdsubmitBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to uldetdsubmit@universal.
public class UldetdsubmitDAO extends TableDAO {
	public UldetdsubmitDAO(UserInfo userInfo) {
		super(userInfo, "uldetdsubmit", "universal", UldetdsubmitBean.class);
	}
}
