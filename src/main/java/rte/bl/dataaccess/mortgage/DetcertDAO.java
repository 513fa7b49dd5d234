/*
 * Maps table detcert of mortgage to DetcertBean rows through TableDAO with the caller's UserInfo.
 */
package rte.bl.dataaccess.mortgage;

import layout.bean.mortgage.DetcertBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to detcert@mortgage.
public class DetcertDAO extends TableDAO {
	public DetcertDAO(UserInfo userInfo) {
		super(userInfo, "detcert", "mortgage", DetcertBean.class);
	}
}
