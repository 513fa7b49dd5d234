/*
 * Adds no methods. It hands TableDAO the user, table laser_document, the name cunderwrite and the
 * Laser_documentBean class.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Laser_documentBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to laser_document@cunderwrite.
public class Laser_documentDAO extends TableDAO {
	public Laser_documentDAO(UserInfo userInfo) {
		super(userInfo, "laser_document", "cunderwrite", Laser_documentBean.class);
	}
}
