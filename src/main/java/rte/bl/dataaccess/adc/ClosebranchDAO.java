/*
 * Binds TableDAO to closebranch in schema adc, mapping each row to and from a ClosebranchBean.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.ClosebranchBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to closebranch@adc.
public class ClosebranchDAO extends TableDAO {
	public ClosebranchDAO(UserInfo userInfo) {
		super(userInfo, "closebranch", "adc", ClosebranchBean.class);
	}
}
