/*
 * Adds no methods. It passes the user, table laser_docdetail, the name cunderwrite and the
 * Laser_docdetailBean class to TableDAO.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Laser_docdetailBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to laser_docdetail@cunderwrite.
public class Laser_docdetailDAO extends TableDAO {
	public Laser_docdetailDAO(UserInfo userInfo) {
		super(userInfo, "laser_docdetail", "cunderwrite", Laser_docdetailBean.class);
	}
}
