/*
 * Binds TableDAO to commentclosebranch in schema adc, so key reads and writes carry
 * CommentclosebranchBean rows.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.CommentclosebranchBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to commentclosebranch@adc.
public class CommentclosebranchDAO extends TableDAO {
	public CommentclosebranchDAO(UserInfo userInfo) {
		super(userInfo, "commentclosebranch", "adc", CommentclosebranchBean.class);
	}
}
