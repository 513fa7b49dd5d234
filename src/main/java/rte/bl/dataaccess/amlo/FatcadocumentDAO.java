/*
 * Ties TableDAO to the fatcadocument table under amlo using FatcadocumentBean rows; it adds no
 * operations of its own.
 */
package rte.bl.dataaccess.amlo;

import layout.bean.amlo.FatcadocumentBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to fatcadocument@amlo.
public class FatcadocumentDAO extends TableDAO {
	public FatcadocumentDAO(UserInfo userInfo) {
		super(userInfo, "fatcadocument", "amlo", FatcadocumentBean.class);
	}
}
