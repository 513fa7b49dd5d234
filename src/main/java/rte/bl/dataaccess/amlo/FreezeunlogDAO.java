/*
 * Ties TableDAO to the freezeunlog table under amlo using FreezeunlogBean rows; it adds no
 * operations of its own.
 */
package rte.bl.dataaccess.amlo;

import layout.bean.amlo.FreezeunlogBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to freezeunlog@amlo.
public class FreezeunlogDAO extends TableDAO {
	public FreezeunlogDAO(UserInfo userInfo) {
		super(userInfo, "freezeunlog", "amlo", FreezeunlogBean.class);
	}
}
