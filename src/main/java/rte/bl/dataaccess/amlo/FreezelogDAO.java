/*
 * Ties TableDAO to the freezelog table under amlo using FreezelogBean rows; it adds no operations
 * of its own.
 */
package rte.bl.dataaccess.amlo;

import layout.bean.amlo.FreezelogBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to freezelog@amlo.
public class FreezelogDAO extends TableDAO {
	public FreezelogDAO(UserInfo userInfo) {
		super(userInfo, "freezelog", "amlo", FreezelogBean.class);
	}
}
