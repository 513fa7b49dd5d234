package rte.bl.dataaccess.adc;

import layout.bean.adc.DsateamheadYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dsateamheadYYMM@adc.
public class DsateamheadYYMMDAO extends TableDAO {
	public DsateamheadYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "dsateamhead" + period, "adc", DsateamheadYYMMBean.class);
	}
}
