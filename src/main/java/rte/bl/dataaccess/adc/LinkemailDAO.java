/*
 * Binds TableDAO to the linkemail table under adc with LinkemailBean rows; all operations are
 * inherited.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.LinkemailBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to linkemail@adc.
public class LinkemailDAO extends TableDAO {
	public LinkemailDAO(UserInfo userInfo) {
		super(userInfo, "linkemail", "adc", LinkemailBean.class);
	}
}
