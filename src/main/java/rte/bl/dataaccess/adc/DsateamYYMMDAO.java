package rte.bl.dataaccess.adc;

import layout.bean.adc.DsateamBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dsateamYYMM@adc (a monthly copy of dsateam@adc; rows are DsateamBean).
public class DsateamYYMMDAO extends TableDAO {
	public DsateamYYMMDAO(UserInfo userInfo, String period) {
		// The table is "dsateam" followed by period, as given, and shares DsateamBean.
		super(userInfo, "dsateam" + period, "adc", DsateamBean.class);
	}
}
