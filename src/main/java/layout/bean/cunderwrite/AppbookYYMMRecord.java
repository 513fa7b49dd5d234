/*
 * getRecord passes the bean with the appbookYYMM@cunderwrite layout name to BeanRecord, and
 * getAppbookYYMMBean reads a Record back through BeanRecord and casts it.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between AppbookYYMMBean and a Record of appbookYYMM@cunderwrite.
public class AppbookYYMMRecord {
	public static Record getRecord(AppbookYYMMBean bean) {
		return BeanRecord.toRecord(bean, "appbookYYMM@cunderwrite");
	}

	public static AppbookYYMMBean getAppbookYYMMBean(Record record) {
		return (AppbookYYMMBean) BeanRecord.toBean(record, AppbookYYMMBean.class);
	}
}
