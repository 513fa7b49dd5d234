/*
 * Only a constructor, passing TableDAO the user, table name senddoctype, cunderwrite and
 * SenddoctypeBean.class; every operation is inherited.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.SenddoctypeBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to senddoctype@cunderwrite.
public class SenddoctypeDAO extends TableDAO {
	public SenddoctypeDAO(UserInfo userInfo) {
		super(userInfo, "senddoctype", "cunderwrite", SenddoctypeBean.class);
	}
}
