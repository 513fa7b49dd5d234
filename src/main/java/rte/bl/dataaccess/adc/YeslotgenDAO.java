package rte.bl.dataaccess.adc;

import layout.bean.adc.YeslotgenBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to yeslotgen@adc.
public class YeslotgenDAO extends TableDAO {
	public YeslotgenDAO(UserInfo userInfo) {
		super(userInfo, "yeslotgen", "adc", YeslotgenBean.class);
	}
}
