package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.HisimpairmentBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to hisimpairment@cunderwrite (impairments moved out of impairment@cunderwrite).
public class HisimpairmentDAO extends TableDAO {
	/**
	 * Separate from ImpairmentDAO; this instance only ever targets hisimpairment, never
	 * impairment.
	 */
	public HisimpairmentDAO(UserInfo userInfo) {
		super(userInfo, "hisimpairment", "cunderwrite", HisimpairmentBean.class);
	}
}
