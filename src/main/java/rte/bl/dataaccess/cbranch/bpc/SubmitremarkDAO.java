/*
 * Sets up access to the submitremark table in cbranch, mapping rows to SubmitremarkBean; it adds
 * nothing to the inherited TableDAO operations.
 */
package rte.bl.dataaccess.cbranch.bpc;

import layout.bean.cbranch.bpc.SubmitremarkBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to submitremark@cbranch.
public class SubmitremarkDAO extends TableDAO {
	public SubmitremarkDAO(UserInfo userInfo) {
		super(userInfo, "submitremark", "cbranch", SubmitremarkBean.class);
	}
}
