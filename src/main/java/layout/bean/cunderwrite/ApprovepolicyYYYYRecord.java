/*
 * Holds no state; getRecord passes the bean with the approvepolicyYYYY layout name to BeanRecord,
 * and the reverse method casts BeanRecord's result to ApprovepolicyYYYYBean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between ApprovepolicyYYYYBean and a Record of approvepolicyYYYY@cunderwrite.
public class ApprovepolicyYYYYRecord {
	public static Record getRecord(ApprovepolicyYYYYBean bean) {
		return BeanRecord.toRecord(bean, "approvepolicyYYYY@cunderwrite");
	}

	public static ApprovepolicyYYYYBean getApprovepolicyYYYYBean(Record record) {
		return (ApprovepolicyYYYYBean) BeanRecord.toBean(record, ApprovepolicyYYYYBean.class);
	}
}
