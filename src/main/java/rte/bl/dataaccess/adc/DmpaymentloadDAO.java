/*
 * Binds TableDAO to dmpaymentload in schema adc, so key reads and writes carry DmpaymentloadBean
 * rows.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.DmpaymentloadBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmpaymentload@adc.
public class DmpaymentloadDAO extends TableDAO {
	public DmpaymentloadDAO(UserInfo userInfo) {
		super(userInfo, "dmpaymentload", "adc", DmpaymentloadBean.class);
	}
}
