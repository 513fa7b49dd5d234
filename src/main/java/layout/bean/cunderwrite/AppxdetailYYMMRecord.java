/*
 * Holds no state; getRecord passes the bean with the appxdetailYYMM layout name to BeanRecord, and
 * the reverse method casts BeanRecord's result to AppxdetailYYMMBean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between AppxdetailYYMMBean and a Record of appxdetailYYMM@cunderwrite.
public class AppxdetailYYMMRecord {
	public static Record getRecord(AppxdetailYYMMBean bean) {
		return BeanRecord.toRecord(bean, "appxdetailYYMM@cunderwrite");
	}

	public static AppxdetailYYMMBean getAppxdetailYYMMBean(Record record) {
		return (AppxdetailYYMMBean) BeanRecord.toBean(record, AppxdetailYYMMBean.class);
	}
}
