/*
 * Static helpers that keep no state. getRecord passes the bean with the ulillustration@universal
 * layout name to BeanRecord.toRecord, and getUlillustrationBean passes the target class to
 * BeanRecord.toBean and casts the result.
 */
package layout.bean.universal;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between UlillustrationBean and a Record of ulillustration@universal.
public class UlillustrationRecord {
	public static Record getRecord(UlillustrationBean bean) {
		return BeanRecord.toRecord(bean, "ulillustration@universal");
	}

	public static UlillustrationBean getUlillustrationBean(Record record) {
		return (UlillustrationBean) BeanRecord.toBean(record, UlillustrationBean.class);
	}
}
