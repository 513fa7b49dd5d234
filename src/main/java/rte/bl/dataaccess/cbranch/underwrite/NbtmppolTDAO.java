package rte.bl.dataaccess.cbranch.underwrite;

import layout.bean.cbranch.underwrite.NbtmppolTBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to nbtmppolT@cbranch.
public class NbtmppolTDAO extends TableDAO {
	public NbtmppolTDAO(UserInfo userInfo, String period) {
		super(userInfo, "nbtmppol" + period, "cbranch", NbtmppolTBean.class);
	}
}
