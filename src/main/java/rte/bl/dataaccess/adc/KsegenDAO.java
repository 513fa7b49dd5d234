package rte.bl.dataaccess.adc;

import layout.bean.adc.KsegenBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to ksegen@adc.
public class KsegenDAO extends TableDAO {
	public KsegenDAO(UserInfo userInfo) {
		super(userInfo, "ksegen", "adc", KsegenBean.class);
	}
}
