/*
 * Only a constructor, passing TableDAO the user, table name ucctran, cunderwrite and
 * UcctranBean.class; every operation is inherited.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.UcctranBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to ucctran@cunderwrite.
public class UcctranDAO extends TableDAO {
	public UcctranDAO(UserInfo userInfo) {
		super(userInfo, "ucctran", "cunderwrite", UcctranBean.class);
	}
}
