/*
 * Holds no state; getRecord passes the bean with the appothertextYYMM layout name to BeanRecord,
 * and the reverse method casts BeanRecord's result to AppothertextYYMMBean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between AppothertextYYMMBean and a Record of appothertextYYMM@cunderwrite.
public class AppothertextYYMMRecord {
	public static Record getRecord(AppothertextYYMMBean bean) {
		return BeanRecord.toRecord(bean, "appothertextYYMM@cunderwrite");
	}

	public static AppothertextYYMMBean getAppothertextYYMMBean(Record record) {
		return (AppothertextYYMMBean) BeanRecord.toBean(record, AppothertextYYMMBean.class);
	}
}
