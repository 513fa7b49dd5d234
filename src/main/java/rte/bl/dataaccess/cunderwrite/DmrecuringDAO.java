/*
 * Binds TableDAO to table dmrecuring in database cunderwrite, with DmrecuringBean as the row
 * class; adds no other methods.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmrecuringBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmrecuring@cunderwrite.
public class DmrecuringDAO extends TableDAO {
	public DmrecuringDAO(UserInfo userInfo) {
		super(userInfo, "dmrecuring", "cunderwrite", DmrecuringBean.class);
	}
}
