/*
 * Binds TableDAO to the kseteam table under adc with KseteamBean rows; all operations are
 * inherited.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.KseteamBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to kseteam@adc.
public class KseteamDAO extends TableDAO {
	public KseteamDAO(UserInfo userInfo) {
		super(userInfo, "kseteam", "adc", KseteamBean.class);
	}
}
