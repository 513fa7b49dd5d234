/*
 * Ties TableDAO to the fatca_mrta table under amlo using Fatca_mrtaBean rows; it adds no
 * operations of its own.
 */
package rte.bl.dataaccess.amlo;

import layout.bean.amlo.Fatca_mrtaBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to fatca_mrta@amlo.
public class Fatca_mrtaDAO extends TableDAO {
	public Fatca_mrtaDAO(UserInfo userInfo) {
		super(userInfo, "fatca_mrta", "amlo", Fatca_mrtaBean.class);
	}
}
