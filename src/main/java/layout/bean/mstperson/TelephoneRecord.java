/*
 * Stateless wrappers over BeanRecord; neither method keeps state, so they can be called in any
 * order.
 */
package layout.bean.mstperson;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between TelephoneBean and a Record of telephone@mstperson.
public class TelephoneRecord {
	public static Record getRecord(TelephoneBean bean) {
		return BeanRecord.toRecord(bean, "telephone@mstperson");
	}

	public static TelephoneBean getTelephoneBean(Record record) {
		// The class literal passed must match the cast; if toBean returns any other type, the cast
		// throws ClassCastException.
		return (TelephoneBean) BeanRecord.toBean(record, TelephoneBean.class);
	}
}
