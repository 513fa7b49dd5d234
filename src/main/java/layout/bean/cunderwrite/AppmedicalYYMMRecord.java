/*
 * Holds no state; getRecord labels the bean with the appmedicalYYMM layout name, and the reverse
 * method casts BeanRecord's result to AppmedicalYYMMBean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between AppmedicalYYMMBean and a Record of appmedicalYYMM@cunderwrite.
public class AppmedicalYYMMRecord {
	public static Record getRecord(AppmedicalYYMMBean bean) {
		return BeanRecord.toRecord(bean, "appmedicalYYMM@cunderwrite");
	}

	public static AppmedicalYYMMBean getAppmedicalYYMMBean(Record record) {
		return (AppmedicalYYMMBean) BeanRecord.toBean(record, AppmedicalYYMMBean.class);
	}
}
