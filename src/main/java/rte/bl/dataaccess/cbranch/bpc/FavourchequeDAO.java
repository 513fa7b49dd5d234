/*
 * Ties TableDAO to the favourcheque table under cbranch using FavourchequeBean rows; it adds no
 * operations of its own.
 */
package rte.bl.dataaccess.cbranch.bpc;

import layout.bean.cbranch.bpc.FavourchequeBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to favourcheque@cbranch.
public class FavourchequeDAO extends TableDAO {
	public FavourchequeDAO(UserInfo userInfo) {
		super(userInfo, "favourcheque", "cbranch", FavourchequeBean.class);
	}
}
