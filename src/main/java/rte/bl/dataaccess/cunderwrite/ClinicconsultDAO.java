/*
 * Binds TableDAO to table clinicconsult in cunderwrite with ClinicconsultBean as bean class,
 * passing the caller's UserInfo through.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.ClinicconsultBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to clinicconsult@cunderwrite.
public class ClinicconsultDAO extends TableDAO {
	public ClinicconsultDAO(UserInfo userInfo) {
		super(userInfo, "clinicconsult", "cunderwrite", ClinicconsultBean.class);
	}
}
