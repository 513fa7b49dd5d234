package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Clinic_rprangeBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to clinic_rprange@cunderwrite.
public class Clinic_rprangeDAO extends TableDAO {
	public Clinic_rprangeDAO(UserInfo userInfo) {
		super(userInfo, "clinic_rprange", "cunderwrite", Clinic_rprangeBean.class);
	}
}
