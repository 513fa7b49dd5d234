package rte.bl.dataaccess.adc;

import layout.bean.adc.DsateamYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dsateamYYMM@adc.
public class DsateamYYMMDAO extends TableDAO {
	public DsateamYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "dsateam" + period, "adc", DsateamYYMMBean.class);
	}
}
