/*
 * getRecord hands the bean and the appbookdetailYYMM@cunderwrite layout name to
 * BeanRecord.toRecord, and getAppbookdetailYYMMBean passes a Record and the bean class to
 * BeanRecord.toBean and casts the result.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between AppbookdetailYYMMBean and a Record of appbookdetailYYMM@cunderwrite.
public class AppbookdetailYYMMRecord {
	public static Record getRecord(AppbookdetailYYMMBean bean) {
		return BeanRecord.toRecord(bean, "appbookdetailYYMM@cunderwrite");
	}

	public static AppbookdetailYYMMBean getAppbookdetailYYMMBean(Record record) {
		return (AppbookdetailYYMMBean) BeanRecord.toBean(record, AppbookdetailYYMMBean.class);
	}
}
