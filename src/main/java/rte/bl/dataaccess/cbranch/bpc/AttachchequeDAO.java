/*
 * Maps the same attachcheque table under cbranch as the cbranch AttachchequeDAO, but with the bpc
 * bean class.
 */
package rte.bl.dataaccess.cbranch.bpc;

import layout.bean.cbranch.bpc.AttachchequeBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to attachcheque@cbranch.
public class AttachchequeDAO extends TableDAO {
	public AttachchequeDAO(UserInfo userInfo) {
		super(userInfo, "attachcheque", "cbranch", AttachchequeBean.class);
	}
}
