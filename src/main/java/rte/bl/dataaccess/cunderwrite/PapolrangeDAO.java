/*
 * Configures TableDAO with table "papolrange" in "cunderwrite" and row class PapolrangeBean, and
 * adds nothing beyond the constructor.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.PapolrangeBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to papolrange@cunderwrite.
public class PapolrangeDAO extends TableDAO {
	public PapolrangeDAO(UserInfo userInfo) {
		super(userInfo, "papolrange", "cunderwrite", PapolrangeBean.class);
	}
}
