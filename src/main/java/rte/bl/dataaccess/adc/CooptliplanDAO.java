/*
 * Binds TableDAO to cooptliplan in schema adc, mapping each row to and from a CooptliplanBean.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.CooptliplanBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to cooptliplan@adc.
public class CooptliplanDAO extends TableDAO {
	public CooptliplanDAO(UserInfo userInfo) {
		super(userInfo, "cooptliplan", "adc", CooptliplanBean.class);
	}
}
