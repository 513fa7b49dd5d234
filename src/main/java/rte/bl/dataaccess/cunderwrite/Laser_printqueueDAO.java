/*
 * Adds no methods. It passes the user, table laser_printqueue, the name cunderwrite and the
 * Laser_printqueueBean class to TableDAO.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Laser_printqueueBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to laser_printqueue@cunderwrite.
public class Laser_printqueueDAO extends TableDAO {
	public Laser_printqueueDAO(UserInfo userInfo) {
		super(userInfo, "laser_printqueue", "cunderwrite", Laser_printqueueBean.class);
	}
}
