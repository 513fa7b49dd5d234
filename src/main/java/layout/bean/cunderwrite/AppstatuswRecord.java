/*
 * Stateless: getRecord tags the bean with the appstatusw layout name for BeanRecord, and
 * getAppstatuswBean casts the rebuilt object back.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between AppstatuswBean and a Record of appstatusw@cunderwrite.
public class AppstatuswRecord {
	public static Record getRecord(AppstatuswBean bean) {
		return BeanRecord.toRecord(bean, "appstatusw@cunderwrite");
	}

	public static AppstatuswBean getAppstatuswBean(Record record) {
		return (AppstatuswBean) BeanRecord.toBean(record, AppstatuswBean.class);
	}
}
