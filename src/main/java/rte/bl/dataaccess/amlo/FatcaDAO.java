/*
 * Binds TableDAO to the fatca table under amlo with FatcaBean rows; all operations are inherited.
 */
package rte.bl.dataaccess.amlo;

import layout.bean.amlo.FatcaBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to fatca@amlo.
public class FatcaDAO extends TableDAO {
	public FatcaDAO(UserInfo userInfo) {
		super(userInfo, "fatca", "amlo", FatcaBean.class);
	}
}
