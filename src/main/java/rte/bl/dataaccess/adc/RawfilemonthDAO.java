/*
 * Ties TableDAO to the rawfilemonth table under adc using RawfilemonthBean rows; it adds no
 * operations of its own.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.RawfilemonthBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to rawfilemonth@adc.
public class RawfilemonthDAO extends TableDAO {
	public RawfilemonthDAO(UserInfo userInfo) {
		super(userInfo, "rawfilemonth", "adc", RawfilemonthBean.class);
	}
}
