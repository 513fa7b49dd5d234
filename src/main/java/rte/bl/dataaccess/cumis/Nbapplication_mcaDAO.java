/*
 * Passes TableDAO the nbapplication_mca table, cumis database and Nbapplication_mcaBean row class;
 * every operation is inherited from TableDAO.
 */
package rte.bl.dataaccess.cumis;

import layout.bean.cumis.Nbapplication_mcaBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to nbapplication_mca@cumis.
public class Nbapplication_mcaDAO extends TableDAO {
	public Nbapplication_mcaDAO(UserInfo userInfo) {
		super(userInfo, "nbapplication_mca", "cumis", Nbapplication_mcaBean.class);
	}
}
