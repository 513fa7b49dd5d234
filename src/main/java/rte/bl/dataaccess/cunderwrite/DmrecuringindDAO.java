/*
 * Binds TableDAO to table dmrecuringind in database cunderwrite, with DmrecuringindBean as the row
 * class; adds no methods of its own.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmrecuringindBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmrecuringind@cunderwrite.
public class DmrecuringindDAO extends TableDAO {
	public DmrecuringindDAO(UserInfo userInfo) {
		super(userInfo, "dmrecuringind", "cunderwrite", DmrecuringindBean.class);
	}
}
