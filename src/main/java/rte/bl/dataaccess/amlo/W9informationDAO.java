/*
 * Ties TableDAO to the w9information table under amlo using W9informationBean rows; it adds no
 * operations of its own.
 */
package rte.bl.dataaccess.amlo;

import layout.bean.amlo.W9informationBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to w9information@amlo.
public class W9informationDAO extends TableDAO {
	public W9informationDAO(UserInfo userInfo) {
		super(userInfo, "w9information", "amlo", W9informationBean.class);
	}
}
