/*
 * Binds TableDAO to table refuse with RefuseBean rows, and adds two foreign-key walkers that only
 * delegate to the inherited next and previous.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.RefuseBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.ForeignKey;
import rte.bl.dataaccess.TableDAO;

// Data access to refuse@cunderwrite.
public class RefuseDAO extends TableDAO {
	public RefuseDAO(UserInfo userInfo) {
		super(userInfo, "refuse", "cunderwrite", RefuseBean.class);
	}

	/**
	 * Returns next(key) unchanged; previousByRefuseId below does the same with previous.
	 */
	public Object nextByRefuseId(ForeignKey key) throws Exception {
		return next(key);
	}

	public Object previousByRefuseId(ForeignKey key) throws Exception {
		return previous(key);
	}
}
