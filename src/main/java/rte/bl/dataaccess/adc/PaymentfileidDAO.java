package rte.bl.dataaccess.adc;

import layout.bean.adc.PaymentfileidBean;

import manit.M;
import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to paymentfileid@adc.
public class PaymentfileidDAO extends TableDAO {
	public PaymentfileidDAO(UserInfo userInfo) {
		super(userInfo, "paymentfileid", "adc", PaymentfileidBean.class);
	}

	/**
	 * Inserts one new row per call; branch and bankCode matter only while the table is empty.
	 */
	public String getRunning(String branch, String bankCode) throws Exception {
		// ids run on from the last one held; the first is branch + bankCode + 1
		PaymentfileidBean b = (PaymentfileidBean) last();
		PaymentfileidBean n = PaymentfileidBean.newInstance();
		// For example, branch "01" and bankCode "002" give the first id "010021".
		n.setId(b == null ? branch + bankCode + "1" : M.inc(b.getId().trim()));
		insert(n);
		return n.getId().trim();
	}
}
