/*
 * Configures TableDAO with table "paycodeseq" in "cunderwrite" and row class PaycodeseqBean, and
 * adds nothing beyond the constructor.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.PaycodeseqBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to paycodeseq@cunderwrite.
public class PaycodeseqDAO extends TableDAO {
	public PaycodeseqDAO(UserInfo userInfo) {
		super(userInfo, "paycodeseq", "cunderwrite", PaycodeseqBean.class);
	}
}
