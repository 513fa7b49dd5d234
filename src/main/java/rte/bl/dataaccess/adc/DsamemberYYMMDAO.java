package rte.bl.dataaccess.adc;

import layout.bean.adc.DsamemberBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dsamemberYYMM@adc (a monthly copy of dsamember@adc; rows are DsamemberBean).
public class DsamemberYYMMDAO extends TableDAO {
	public DsamemberYYMMDAO(UserInfo userInfo, String period) {
		// The table is "dsamember" followed by period, as given, and shares DsamemberBean.
		super(userInfo, "dsamember" + period, "adc", DsamemberBean.class);
	}
}
