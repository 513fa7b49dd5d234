/*
 * Binds TableDAO to delivery in schema adc, mapping each row to and from a DeliveryBean.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.DeliveryBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to delivery@adc.
public class DeliveryDAO extends TableDAO {
	public DeliveryDAO(UserInfo userInfo) {
		super(userInfo, "delivery", "adc", DeliveryBean.class);
	}
}
