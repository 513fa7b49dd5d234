/*
 * Binds TableDAO to table confirmationcall in cunderwrite with ConfirmationcallBean as bean class,
 * passing the caller's UserInfo through unchanged.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.ConfirmationcallBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to confirmationcall@cunderwrite.
public class ConfirmationcallDAO extends TableDAO {
	public ConfirmationcallDAO(UserInfo userInfo) {
		super(userInfo, "confirmationcall", "cunderwrite", ConfirmationcallBean.class);
	}
}
