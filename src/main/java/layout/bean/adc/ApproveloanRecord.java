/*
 * Sends ApproveloanBean through BeanRecord under the layout name approveloan@adc, and casts
 * objects read back to ApproveloanBean; an object of any other type would throw
 * ClassCastException.
 */
package layout.bean.adc;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between ApproveloanBean and a Record of approveloan@adc.
public class ApproveloanRecord {
	public static Record getRecord(ApproveloanBean bean) {
		return BeanRecord.toRecord(bean, "approveloan@adc");
	}

	public static ApproveloanBean getApproveloanBean(Record record) {
		return (ApproveloanBean) BeanRecord.toBean(record, ApproveloanBean.class);
	}
}
