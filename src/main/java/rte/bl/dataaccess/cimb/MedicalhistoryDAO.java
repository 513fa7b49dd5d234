/*
 * Binds TableDAO to the medicalhistory table in cimb, typing rows as MedicalhistoryBean; only the
 * constructor is defined here.
 */
package rte.bl.dataaccess.cimb;

import layout.bean.cimb.MedicalhistoryBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to medicalhistory@cimb.
public class MedicalhistoryDAO extends TableDAO {
	public MedicalhistoryDAO(UserInfo userInfo) {
		super(userInfo, "medicalhistory", "cimb", MedicalhistoryBean.class);
	}
}
