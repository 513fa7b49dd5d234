/*
 * Binds TableDAO to banclog in schema adc, mapping each row to and from a BanclogBean.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.BanclogBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to banclog@adc.
public class BanclogDAO extends TableDAO {
	public BanclogDAO(UserInfo userInfo) {
		super(userInfo, "banclog", "adc", BanclogBean.class);
	}
}
