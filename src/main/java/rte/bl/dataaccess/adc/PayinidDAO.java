package rte.bl.dataaccess.adc;

import layout.bean.adc.PayinidBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to payinid@adc.
public class PayinidDAO extends TableDAO {
	public PayinidDAO(UserInfo userInfo) {
		super(userInfo, "payinid", "adc", PayinidBean.class);
	}
}
