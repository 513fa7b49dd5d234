/*
 * Binds TableDAO to table definemovie in database cunderwrite, with DefinemovieBean as the row
 * class; adds no other methods.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DefinemovieBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to definemovie@cunderwrite.
public class DefinemovieDAO extends TableDAO {
	public DefinemovieDAO(UserInfo userInfo) {
		super(userInfo, "definemovie", "cunderwrite", DefinemovieBean.class);
	}
}
