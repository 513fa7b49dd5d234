/*
 * Binds TableDAO to a per-period table in cunderwrite named "dmpayer" plus the period string,
 * using DmpayerYYMMBean rows.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmpayerYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmpayerYYMM@cunderwrite.
public class DmpayerYYMMDAO extends TableDAO {
	public DmpayerYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "dmpayer" + period, "cunderwrite", DmpayerYYMMBean.class);
	}
}
