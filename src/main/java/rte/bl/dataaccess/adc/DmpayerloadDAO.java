/*
 * Binds TableDAO to dmpayerload in schema adc, mapping each row to and from a DmpayerloadBean.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.DmpayerloadBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmpayerload@adc.
public class DmpayerloadDAO extends TableDAO {
	public DmpayerloadDAO(UserInfo userInfo) {
		super(userInfo, "dmpayerload", "adc", DmpayerloadBean.class);
	}
}
