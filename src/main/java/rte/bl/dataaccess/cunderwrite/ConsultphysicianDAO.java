/*
 * Binds TableDAO to table consultphysician in cunderwrite with ConsultphysicianBean as bean class,
 * passing the caller's UserInfo through unchanged.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.ConsultphysicianBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to consultphysician@cunderwrite.
public class ConsultphysicianDAO extends TableDAO {
	public ConsultphysicianDAO(UserInfo userInfo) {
		super(userInfo, "consultphysician", "cunderwrite", ConsultphysicianBean.class);
	}
}
