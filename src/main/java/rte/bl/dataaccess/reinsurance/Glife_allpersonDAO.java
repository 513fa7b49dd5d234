package rte.bl.dataaccess.reinsurance;

import layout.bean.reinsurance.Glife_allpersonBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to glife_allperson@reinsurance.
public class Glife_allpersonDAO extends TableDAO {
	public Glife_allpersonDAO(UserInfo userInfo) {
		super(userInfo, "glife_allperson", "reinsurance", Glife_allpersonBean.class);
	}
}
