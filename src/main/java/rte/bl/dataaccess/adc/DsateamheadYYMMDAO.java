package rte.bl.dataaccess.adc;

import layout.bean.adc.DsateamheadBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dsateamheadYYMM@adc (a monthly copy of dsateamhead@adc; rows are DsateamheadBean).
public class DsateamheadYYMMDAO extends TableDAO {
	public DsateamheadYYMMDAO(UserInfo userInfo, String period) {
		// The table is "dsateamhead" followed by period, as given, and shares DsateamheadBean.
		super(userInfo, "dsateamhead" + period, "adc", DsateamheadBean.class);
	}
}
