/*
 * Static helpers that keep no state: getRecord passes the bean and the ulrprider@universal layout
 * name to BeanRecord.toRecord, and getUlrpriderBean casts what BeanRecord.toBean returns.
 */
package layout.bean.universal;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between UlrpriderBean and a Record of ulrprider@universal.
public class UlrpriderRecord {
	public static Record getRecord(UlrpriderBean bean) {
		return BeanRecord.toRecord(bean, "ulrprider@universal");
	}

	public static UlrpriderBean getUlrpriderBean(Record record) {
		return (UlrpriderBean) BeanRecord.toBean(record, UlrpriderBean.class);
	}
}
