/*
 * Ties TableDAO to the laundertrans table under amlo using LaundertransBean rows; it adds no
 * operations of its own.
 */
package rte.bl.dataaccess.amlo;

import layout.bean.amlo.LaundertransBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to laundertrans@amlo.
public class LaundertransDAO extends TableDAO {
	public LaundertransDAO(UserInfo userInfo) {
		super(userInfo, "laundertrans", "amlo", LaundertransBean.class);
	}
}
