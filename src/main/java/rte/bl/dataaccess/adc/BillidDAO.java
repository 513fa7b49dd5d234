package rte.bl.dataaccess.adc;

import layout.bean.adc.BillidBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to billid@adc.
public class BillidDAO extends TableDAO {
	public BillidDAO(UserInfo userInfo) {
		super(userInfo, "billid", "adc", BillidBean.class);
	}
}
