/*
 * Binds ulillustration@universal to UlillustrationBean, passing the caller's UserInfo together
 * with both names on to TableDAO.
 */
package rte.bl.dataaccess.universal;

import layout.bean.universal.UlillustrationBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to ulillustration@universal.
public class UlillustrationDAO extends TableDAO {
	public UlillustrationDAO(UserInfo userInfo) {
		super(userInfo, "ulillustration", "universal", UlillustrationBean.class);
	}
}
