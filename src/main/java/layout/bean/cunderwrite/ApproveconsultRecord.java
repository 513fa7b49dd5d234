/*
 * Holds no state; getRecord names the approveconsult layout when handing the bean to BeanRecord,
 * and the reverse method casts the result to ApproveconsultBean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between ApproveconsultBean and a Record of approveconsult@cunderwrite.
public class ApproveconsultRecord {
	public static Record getRecord(ApproveconsultBean bean) {
		return BeanRecord.toRecord(bean, "approveconsult@cunderwrite");
	}

	public static ApproveconsultBean getApproveconsultBean(Record record) {
		return (ApproveconsultBean) BeanRecord.toBean(record, ApproveconsultBean.class);
	}
}
