/*
 * Binds TableDAO to the career table in cimb with CareerBean rows; only the constructor is defined
 * here.
 */
package rte.bl.dataaccess.cimb;

import layout.bean.cimb.CareerBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to career@cimb.
public class CareerDAO extends TableDAO {
	public CareerDAO(UserInfo userInfo) {
		super(userInfo, "career", "cimb", CareerBean.class);
	}
}
