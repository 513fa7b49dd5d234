/*
 * Gives access to the nbtelephone table in cbranch, mapping rows to NbtelephoneBean; it adds
 * nothing beyond its constructor.
 */
package rte.bl.dataaccess.cbranch.underwrite;

import layout.bean.cbranch.underwrite.NbtelephoneBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to nbtelephone@cbranch.
public class NbtelephoneDAO extends TableDAO {
	public NbtelephoneDAO(UserInfo userInfo) {
		super(userInfo, "nbtelephone", "cbranch", NbtelephoneBean.class);
	}
}
