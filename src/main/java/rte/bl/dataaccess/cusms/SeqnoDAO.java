package rte.bl.dataaccess.cusms;

import layout.bean.cusms.SeqnoBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to seqno@cusms.
public class SeqnoDAO extends TableDAO {
	public SeqnoDAO(UserInfo userInfo) {
		super(userInfo, "seqno", "cusms", SeqnoBean.class);
	}
}
