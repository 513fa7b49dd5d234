package layout.bean.adc;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between ApplinkerBean and a Record of applinker@adc.
public class ApplinkerRecord {
	public static Record getRecord(ApplinkerBean bean) {
		return BeanRecord.toRecord(bean, "applinker@adc");
	}

	/**
	 * This reverses getRecord. The class literal picks which bean type toBean fills.
	 */
	public static ApplinkerBean getApplinkerBean(Record record) {
		return (ApplinkerBean) BeanRecord.toBean(record, ApplinkerBean.class);
	}
}
