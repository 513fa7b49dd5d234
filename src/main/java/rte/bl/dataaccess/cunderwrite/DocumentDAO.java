/*
 * Adds no methods. It gives TableDAO the user, table document, cunderwrite and the DocumentBean
 * class.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DocumentBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to document@cunderwrite.
public class DocumentDAO extends TableDAO {
	public DocumentDAO(UserInfo userInfo) {
		super(userInfo, "document", "cunderwrite", DocumentBean.class);
	}
}
