/*
 * Binds unitlink_register@unitlink to Unitlink_registerBean, passing the caller's UserInfo
 * together with the table and schema names to TableDAO.
 */
package rte.bl.dataaccess.unitlink;

import layout.bean.unitlink.Unitlink_registerBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to unitlink_register@unitlink.
public class Unitlink_registerDAO extends TableDAO {
	public Unitlink_registerDAO(UserInfo userInfo) {
		super(userInfo, "unitlink_register", "unitlink", Unitlink_registerBean.class);
	}
}
