/*
 * Hands TableDAO the caller's UserInfo, table returnletter, name mstpolicy and ReturnletterBean as
 * the bean class.
 */
package rte.bl.dataaccess.mstpolicy;

import layout.bean.mstpolicy.ReturnletterBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to returnletter@mstpolicy.
public class ReturnletterDAO extends TableDAO {
	public ReturnletterDAO(UserInfo userInfo) {
		super(userInfo, "returnletter", "mstpolicy", ReturnletterBean.class);
	}
}
