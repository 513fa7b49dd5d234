/*
 * Maps table shortmsg of cusms to ShortmsgBean rows through TableDAO with the caller's UserInfo.
 */
package rte.bl.dataaccess.cusms;

import layout.bean.cusms.ShortmsgBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to shortmsg@cusms.
public class ShortmsgDAO extends TableDAO {
	public ShortmsgDAO(UserInfo userInfo) {
		super(userInfo, "shortmsg", "cusms", ShortmsgBean.class);
	}
}
