package rte.bl.dataaccess.adc;

import layout.bean.adc.DsamemberYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dsamemberYYMM@adc.
public class DsamemberYYMMDAO extends TableDAO {
	public DsamemberYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "dsamember" + period, "adc", DsamemberYYMMBean.class);
	}
}
