package rte.bl.dataaccess.adc;

import layout.bean.adc.SalefileidBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to salefileid@adc.
public class SalefileidDAO extends TableDAO {
	public SalefileidDAO(UserInfo userInfo) {
		super(userInfo, "salefileid", "adc", SalefileidBean.class);
	}
}
