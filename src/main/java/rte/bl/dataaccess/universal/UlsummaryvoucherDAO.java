/*
 * Binds ulsummaryvoucher@universal to UlsummaryvoucherBean, passing the caller's UserInfo together
 * with both names on to TableDAO.
 */
package rte.bl.dataaccess.universal;

import layout.bean.universal.UlsummaryvoucherBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to ulsummaryvoucher@universal.
public class UlsummaryvoucherDAO extends TableDAO {
	public UlsummaryvoucherDAO(UserInfo userInfo) {
		super(userInfo, "ulsummaryvoucher", "universal", UlsummaryvoucherBean.class);
	}
}
