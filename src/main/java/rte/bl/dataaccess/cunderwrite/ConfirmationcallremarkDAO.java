/*
 * Binds TableDAO to table confirmationcallremark in cunderwrite with ConfirmationcallremarkBean as
 * bean class, passing the caller's UserInfo through; it adds no methods.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.ConfirmationcallremarkBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to confirmationcallremark@cunderwrite.
public class ConfirmationcallremarkDAO extends TableDAO {
	public ConfirmationcallremarkDAO(UserInfo userInfo) {
		super(userInfo, "confirmationcallremark", "cunderwrite", ConfirmationcallremarkBean.class);
	}
}
