package rte.bl.dataaccess.adc;

import layout.bean.adc.SalefileidBean;

import manit.M;
import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to salefileid@adc.
public class SalefileidDAO extends TableDAO {
	public SalefileidDAO(UserInfo userInfo) {
		super(userInfo, "salefileid", "adc", SalefileidBean.class);
	}

	/**
	 * Inserts one new row per call; branch and bankCode matter only while the table is empty.
	 */
	public String getRunning(String branch, String bankCode) throws Exception {
		// ids run on from the last one held; the first is branch + bankCode + 1
		SalefileidBean b = (SalefileidBean) last();
		SalefileidBean n = SalefileidBean.newInstance();
		// For example, branch "01" and bankCode "002" give the first id "010021".
		n.setId(b == null ? branch + bankCode + "1" : M.inc(b.getId().trim()));
		insert(n);
		return n.getId().trim();
	}
}
