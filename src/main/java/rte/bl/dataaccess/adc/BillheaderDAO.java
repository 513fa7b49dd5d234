/*
 * Binds TableDAO to billheader in schema adc, mapping each row to and from a BillheaderBean.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.BillheaderBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to billheader@adc.
public class BillheaderDAO extends TableDAO {
	public BillheaderDAO(UserInfo userInfo) {
		super(userInfo, "billheader", "adc", BillheaderBean.class);
	}
}
