/*
 * Adds no methods. It passes the user, table giocancerpolicy, the name cunderwrite and the
 * GiocancerpolicyBean class to TableDAO.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.GiocancerpolicyBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to giocancerpolicy@cunderwrite.
public class GiocancerpolicyDAO extends TableDAO {
	public GiocancerpolicyDAO(UserInfo userInfo) {
		super(userInfo, "giocancerpolicy", "cunderwrite", GiocancerpolicyBean.class);
	}
}
