package rte.bl.dataaccess.adc;

import layout.bean.adc.PaymentfileidBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to paymentfileid@adc.
public class PaymentfileidDAO extends TableDAO {
	public PaymentfileidDAO(UserInfo userInfo) {
		super(userInfo, "paymentfileid", "adc", PaymentfileidBean.class);
	}
}
