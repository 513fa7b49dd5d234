/*
 * Configures TableDAO with table "medicalhistory" in "cunderwrite" and row class
 * MedicalhistoryBean, and adds no members beyond the constructor.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.MedicalhistoryBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to medicalhistory@cunderwrite.
public class MedicalhistoryDAO extends TableDAO {
	public MedicalhistoryDAO(UserInfo userInfo) {
		super(userInfo, "medicalhistory", "cunderwrite", MedicalhistoryBean.class);
	}
}
