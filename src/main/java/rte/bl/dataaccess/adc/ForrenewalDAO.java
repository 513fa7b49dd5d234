/*
 * Binds TableDAO to forrenewal in schema adc, mapping each row to and from a ForrenewalBean.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.ForrenewalBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to forrenewal@adc.
public class ForrenewalDAO extends TableDAO {
	public ForrenewalDAO(UserInfo userInfo) {
		super(userInfo, "forrenewal", "adc", ForrenewalBean.class);
	}
}
