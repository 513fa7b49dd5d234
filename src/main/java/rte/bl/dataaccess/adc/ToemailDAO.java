/*
 * Binds TableDAO to the toemail table under adc with ToemailBean rows; all operations are
 * inherited.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.ToemailBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to toemail@adc.
public class ToemailDAO extends TableDAO {
	public ToemailDAO(UserInfo userInfo) {
		super(userInfo, "toemail", "adc", ToemailBean.class);
	}
}
