/*
 * Passes TableDAO the nbinsured_mca table, cumis database and Nbinsured_mcaBean row class; every
 * operation is inherited unchanged.
 */
package rte.bl.dataaccess.cumis;

import layout.bean.cumis.Nbinsured_mcaBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to nbinsured_mca@cumis.
public class Nbinsured_mcaDAO extends TableDAO {
	public Nbinsured_mcaDAO(UserInfo userInfo) {
		super(userInfo, "nbinsured_mca", "cumis", Nbinsured_mcaBean.class);
	}
}
