/*
 * Binds unitlink@unitlink, where table and schema share one name, to UnitlinkBean through
 * TableDAO.
 */
package rte.bl.dataaccess.unitlink;

import layout.bean.unitlink.UnitlinkBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to unitlink@unitlink.
public class UnitlinkDAO extends TableDAO {
	public UnitlinkDAO(UserInfo userInfo) {
		super(userInfo, "unitlink", "unitlink", UnitlinkBean.class);
	}
}
