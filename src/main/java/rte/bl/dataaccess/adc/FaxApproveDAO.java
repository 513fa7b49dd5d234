/*
 * Binds TableDAO to faxApprove in schema adc, mapping each row to and from a FaxApproveBean.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.FaxApproveBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to faxApprove@adc.
public class FaxApproveDAO extends TableDAO {
	public FaxApproveDAO(UserInfo userInfo) {
		super(userInfo, "faxApprove", "adc", FaxApproveBean.class);
	}
}
