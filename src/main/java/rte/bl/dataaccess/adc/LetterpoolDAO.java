/*
 * Ties TableDAO to the letterpool table under adc using LetterpoolBean rows; it adds no operations
 * of its own.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.LetterpoolBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to letterpool@adc.
public class LetterpoolDAO extends TableDAO {
	public LetterpoolDAO(UserInfo userInfo) {
		super(userInfo, "letterpool", "adc", LetterpoolBean.class);
	}
}
