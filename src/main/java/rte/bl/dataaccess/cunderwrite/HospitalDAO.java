/*
 * Adds no methods. It gives TableDAO the user, table hospital, cunderwrite and the HospitalBean
 * class.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.HospitalBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to hospital@cunderwrite.
public class HospitalDAO extends TableDAO {
	public HospitalDAO(UserInfo userInfo) {
		super(userInfo, "hospital", "cunderwrite", HospitalBean.class);
	}
}
