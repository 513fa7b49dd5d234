/*
 * Binds TableDAO to table confirmationcallquestion in cunderwrite with
 * ConfirmationcallquestionBean as bean class, passing the caller's UserInfo through; it adds no
 * methods at all.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.ConfirmationcallquestionBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to confirmationcallquestion@cunderwrite.
public class ConfirmationcallquestionDAO extends TableDAO {
	public ConfirmationcallquestionDAO(UserInfo userInfo) {
		super(userInfo, "confirmationcallquestion", "cunderwrite", ConfirmationcallquestionBean.class);
	}
}
