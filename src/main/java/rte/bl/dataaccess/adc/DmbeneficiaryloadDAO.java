/*
 * Binds TableDAO to dmbeneficiaryload in schema adc, so key reads and writes carry
 * DmbeneficiaryloadBean rows.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.DmbeneficiaryloadBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmbeneficiaryload@adc.
public class DmbeneficiaryloadDAO extends TableDAO {
	public DmbeneficiaryloadDAO(UserInfo userInfo) {
		super(userInfo, "dmbeneficiaryload", "adc", DmbeneficiaryloadBean.class);
	}
}
