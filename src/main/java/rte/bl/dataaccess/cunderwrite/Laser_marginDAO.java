/*
 * Adds no methods. It hands TableDAO the user, table laser_margin, the name cunderwrite and the
 * Laser_marginBean class.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Laser_marginBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to laser_margin@cunderwrite.
public class Laser_marginDAO extends TableDAO {
	public Laser_marginDAO(UserInfo userInfo) {
		super(userInfo, "laser_margin", "cunderwrite", Laser_marginBean.class);
	}
}
