/*
 * Targets a cunderwrite table named bnf followed directly by period, with BnfYYMMBean rows;
 * callers pass the exact suffix.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.BnfYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to bnfYYMM@cunderwrite.
public class BnfYYMMDAO extends TableDAO {
	public BnfYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "bnf" + period, "cunderwrite", BnfYYMMBean.class);
	}
}
