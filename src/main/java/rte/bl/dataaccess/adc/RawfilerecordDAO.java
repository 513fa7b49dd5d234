/*
 * Ties TableDAO to the rawfilerecord table under adc using RawfilerecordBean rows; it adds no
 * operations of its own.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.RawfilerecordBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to rawfilerecord@adc.
public class RawfilerecordDAO extends TableDAO {
	public RawfilerecordDAO(UserInfo userInfo) {
		super(userInfo, "rawfilerecord", "adc", RawfilerecordBean.class);
	}
}
