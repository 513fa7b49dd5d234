/*
 * Ties TableDAO to the salefileloaded table under adc using SalefileloadedBean rows; it adds no
 * operations of its own.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.SalefileloadedBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to salefileloaded@adc.
public class SalefileloadedDAO extends TableDAO {
	public SalefileloadedDAO(UserInfo userInfo) {
		super(userInfo, "salefileloaded", "adc", SalefileloadedBean.class);
	}
}
