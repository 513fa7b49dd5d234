/*
 * getRecord hands the bean and the appinfoYYMM@cunderwrite layout name to BeanRecord, and
 * getAppinfoYYMMBean reads a Record back through BeanRecord and casts the result.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between AppinfoYYMMBean and a Record of appinfoYYMM@cunderwrite.
public class AppinfoYYMMRecord {
	public static Record getRecord(AppinfoYYMMBean bean) {
		return BeanRecord.toRecord(bean, "appinfoYYMM@cunderwrite");
	}

	public static AppinfoYYMMBean getAppinfoYYMMBean(Record record) {
		return (AppinfoYYMMBean) BeanRecord.toBean(record, AppinfoYYMMBean.class);
	}
}
