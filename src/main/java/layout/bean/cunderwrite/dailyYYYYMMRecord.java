/*
 * Static helpers pass a dailyYYYYMMBean to BeanRecord.toRecord under a fixed layout name, and cast
 * what BeanRecord.toBean returns back to dailyYYYYMMBean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between dailyYYYYMMBean and a Record of dailyYYYYMM@cunderwrite.
public class dailyYYYYMMRecord {
	public static Record getRecord(dailyYYYYMMBean bean) {
		return BeanRecord.toRecord(bean, "dailyYYYYMM@cunderwrite");
	}

	public static dailyYYYYMMBean getDailyYYYYMMBean(Record record) {
		return (dailyYYYYMMBean) BeanRecord.toBean(record, dailyYYYYMMBean.class);
	}
}
