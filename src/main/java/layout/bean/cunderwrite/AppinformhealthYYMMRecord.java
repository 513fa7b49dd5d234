/*
 * getRecord passes the bean with the appinformhealthYYMM@cunderwrite layout name to
 * BeanRecord.toRecord, and getAppinformhealthYYMMBean gives a Record and the bean class to
 * BeanRecord.toBean and casts what comes back.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between AppinformhealthYYMMBean and a Record of appinformhealthYYMM@cunderwrite.
public class AppinformhealthYYMMRecord {
	public static Record getRecord(AppinformhealthYYMMBean bean) {
		return BeanRecord.toRecord(bean, "appinformhealthYYMM@cunderwrite");
	}

	public static AppinformhealthYYMMBean getAppinformhealthYYMMBean(Record record) {
		return (AppinformhealthYYMMBean) BeanRecord.toBean(record, AppinformhealthYYMMBean.class);
	}
}
