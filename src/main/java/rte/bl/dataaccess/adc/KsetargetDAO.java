/*
 * Binds TableDAO to the ksetarget table under adc with KsetargetBean rows; all operations are
 * inherited.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.KsetargetBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to ksetarget@adc.
public class KsetargetDAO extends TableDAO {
	public KsetargetDAO(UserInfo userInfo) {
		super(userInfo, "ksetarget", "adc", KsetargetBean.class);
	}
}
