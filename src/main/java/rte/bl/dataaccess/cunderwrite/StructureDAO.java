/*
 * Only a constructor, passing TableDAO the user, table name structure, cunderwrite and
 * StructureBean.class; every operation is inherited.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.StructureBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to structure@cunderwrite.
public class StructureDAO extends TableDAO {
	public StructureDAO(UserInfo userInfo) {
		super(userInfo, "structure", "cunderwrite", StructureBean.class);
	}
}
