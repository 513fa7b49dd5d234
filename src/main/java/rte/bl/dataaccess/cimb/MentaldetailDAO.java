/*
 * Gives access to the mentaldetail table in cimb with MentaldetailBean rows; every operation is
 * inherited.
 */
package rte.bl.dataaccess.cimb;

import layout.bean.cimb.MentaldetailBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to mentaldetail@cimb.
public class MentaldetailDAO extends TableDAO {
	public MentaldetailDAO(UserInfo userInfo) {
		super(userInfo, "mentaldetail", "cimb", MentaldetailBean.class);
	}
}
