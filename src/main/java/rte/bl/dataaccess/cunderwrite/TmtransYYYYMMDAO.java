/*
 * Only a constructor; the table name is tmtrans plus the caller's period, so period "202401" gives
 * tmtrans202401, with TmtransYYYYMMBean rows.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.TmtransYYYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to tmtransYYYYMM@cunderwrite.
public class TmtransYYYYMMDAO extends TableDAO {
	public TmtransYYYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "tmtrans" + period, "cunderwrite", TmtransYYYYMMBean.class);
	}
}
