/*
 * Adds no methods. It passes the user, table hospitalrequest, the name cunderwrite and the
 * HospitalrequestBean class to TableDAO.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.HospitalrequestBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to hospitalrequest@cunderwrite.
public class HospitalrequestDAO extends TableDAO {
	public HospitalrequestDAO(UserInfo userInfo) {
		super(userInfo, "hospitalrequest", "cunderwrite", HospitalrequestBean.class);
	}
}
