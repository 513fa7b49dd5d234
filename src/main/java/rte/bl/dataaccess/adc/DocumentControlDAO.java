/*
 * Binds TableDAO to documentControl in schema adc, so key reads and writes carry
 * DocumentControlBean rows.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.DocumentControlBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to documentControl@adc.
public class DocumentControlDAO extends TableDAO {
	public DocumentControlDAO(UserInfo userInfo) {
		super(userInfo, "documentControl", "adc", DocumentControlBean.class);
	}
}
