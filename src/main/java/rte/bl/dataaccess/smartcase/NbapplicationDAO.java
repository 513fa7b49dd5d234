/*
 * Binds the nbapplication table of the smartcase schema to NbapplicationBean, passing both names
 * and the caller's UserInfo to TableDAO.
 */
package rte.bl.dataaccess.smartcase;

import layout.bean.smartcase.NbapplicationBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to nbapplication@smartcase.
public class NbapplicationDAO extends TableDAO {
	public NbapplicationDAO(UserInfo userInfo) {
		super(userInfo, "nbapplication", "smartcase", NbapplicationBean.class);
	}
}
