package rte.bl.dataaccess.adc;

import layout.bean.adc.SubjectemailBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to subjectemail@adc.
public class SubjectemailDAO extends TableDAO {
	public SubjectemailDAO(UserInfo userInfo) {
		super(userInfo, "subjectemail", "adc", SubjectemailBean.class);
	}
}
