/*
 * Appends the caller's period unchecked to hpay to name the table, so a null period gives
 * hpaynull; TableDAO does the rest.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.HpayYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to hpayYYMM@cunderwrite.
public class HpayYYMMDAO extends TableDAO {
	public HpayYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "hpay" + period, "cunderwrite", HpayYYMMBean.class);
	}
}
