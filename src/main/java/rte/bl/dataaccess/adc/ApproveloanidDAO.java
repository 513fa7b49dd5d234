package rte.bl.dataaccess.adc;

import layout.bean.adc.ApproveloanidBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to approveloanid@adc.
public class ApproveloanidDAO extends TableDAO {
	public ApproveloanidDAO(UserInfo userInfo) {
		super(userInfo, "approveloanid", "adc", ApproveloanidBean.class);
	}
}
