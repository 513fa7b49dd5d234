package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Clinic_sickrunBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to clinic_sickrun@cunderwrite.
public class Clinic_sickrunDAO extends TableDAO {
	public Clinic_sickrunDAO(UserInfo userInfo) {
		super(userInfo, "clinic_sickrun", "cunderwrite", Clinic_sickrunBean.class);
	}
}
