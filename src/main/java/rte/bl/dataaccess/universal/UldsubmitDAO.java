/*
 * Binds uldsubmit@universal to UldsubmitBean, passing the caller's UserInfo together with both
 * names to TableDAO.
 */
package rte.bl.dataaccess.universal;

import layout.bean.universal.UldsubmitBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to uldsubmit@universal.
public class UldsubmitDAO extends TableDAO {
	public UldsubmitDAO(UserInfo userInfo) {
		super(userInfo, "uldsubmit", "universal", UldsubmitBean.class);
	}
}
