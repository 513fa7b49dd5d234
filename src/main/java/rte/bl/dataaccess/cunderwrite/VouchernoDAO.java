package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.VouchernoBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to voucherno@cunderwrite.
public class VouchernoDAO extends TableDAO {
	public VouchernoDAO(UserInfo userInfo) {
		super(userInfo, "voucherno", "cunderwrite", VouchernoBean.class);
	}
}
