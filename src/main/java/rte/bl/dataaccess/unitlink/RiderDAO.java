/*
 * Binds rider@unitlink to RiderBean, passing the caller's UserInfo and both names to TableDAO.
 */
package rte.bl.dataaccess.unitlink;

import layout.bean.unitlink.RiderBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to rider@unitlink.
public class RiderDAO extends TableDAO {
	public RiderDAO(UserInfo userInfo) {
		super(userInfo, "rider", "unitlink", RiderBean.class);
	}
}
