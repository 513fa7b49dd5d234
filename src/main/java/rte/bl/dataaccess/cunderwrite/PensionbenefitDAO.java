/*
 * Configures TableDAO with table "pensionbenefit" in "cunderwrite" and row class
 * PensionbenefitBean, and adds nothing beyond the constructor.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.PensionbenefitBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to pensionbenefit@cunderwrite.
public class PensionbenefitDAO extends TableDAO {
	public PensionbenefitDAO(UserInfo userInfo) {
		super(userInfo, "pensionbenefit", "cunderwrite", PensionbenefitBean.class);
	}
}
