/*
 * Gives table access to summaryvoucher in cbranch, with rows typed as SummaryvoucherBean; all of
 * its behaviour comes from TableDAO.
 */
package rte.bl.dataaccess.cbranch.bpc;

import layout.bean.cbranch.bpc.SummaryvoucherBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to summaryvoucher@cbranch.
public class SummaryvoucherDAO extends TableDAO {
	public SummaryvoucherDAO(UserInfo userInfo) {
		super(userInfo, "summaryvoucher", "cbranch", SummaryvoucherBean.class);
	}
}
