/*
 * Both static methods delegate to BeanRecord and keep no state. The layout name is passed as the
 * literal string, YYYYMM letters included.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DailyYYYYMMBean and a Record of dailyYYYYMM@cunderwrite.
public class DailyYYYYMMRecord {
	public static Record getRecord(DailyYYYYMMBean bean) {
		return BeanRecord.toRecord(bean, "dailyYYYYMM@cunderwrite");
	}

	public static DailyYYYYMMBean getDailyYYYYMMBean(Record record) {
		return (DailyYYYYMMBean) BeanRecord.toBean(record, DailyYYYYMMBean.class);
	}
}
