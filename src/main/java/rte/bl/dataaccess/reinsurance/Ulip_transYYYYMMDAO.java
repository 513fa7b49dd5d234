/*
 * Appends the caller's period to "ulip_trans" to form the table name, so each period string
 * selects its own reinsurance table, read as Ulip_transYYYYMMBean.
 */
package rte.bl.dataaccess.reinsurance;

import layout.bean.reinsurance.Ulip_transYYYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to ulip_transYYYYMM@reinsurance.
public class Ulip_transYYYYMMDAO extends TableDAO {
	public Ulip_transYYYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "ulip_trans" + period, "reinsurance", Ulip_transYYYYMMBean.class);
	}
}
