/*
 * Two stateless static wrappers map an AppYYYYMMBean to a Record and back: toRecord receives the
 * layout name as a string, toBean receives the bean class.
 */
package layout.bean.mortgage;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between AppYYYYMMBean and a Record of appYYYYMM@mortgage.
public class AppYYYYMMRecord {
	public static Record getRecord(AppYYYYMMBean bean) {
		return BeanRecord.toRecord(bean, "appYYYYMM@mortgage");
	}

	public static AppYYYYMMBean getAppYYYYMMBean(Record record) {
		return (AppYYYYMMBean) BeanRecord.toBean(record, AppYYYYMMBean.class);
	}
}
