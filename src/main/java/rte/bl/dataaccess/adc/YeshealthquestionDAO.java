/*
 * Ties TableDAO to the yeshealthquestion table under adc using YeshealthquestionBean rows; it adds
 * no operations of its own.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.YeshealthquestionBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to yeshealthquestion@adc.
public class YeshealthquestionDAO extends TableDAO {
	public YeshealthquestionDAO(UserInfo userInfo) {
		super(userInfo, "yeshealthquestion", "adc", YeshealthquestionBean.class);
	}
}
