/*
 * Maps a PayrecordindYYYYMMDDBean to a Record through BeanRecord using
 * payrecordindYYYYMMDD@cunderwrite, and maps back again by casting the result to
 * PayrecordindYYYYMMDDBean. The cast throws ClassCastException if toBean returns another type.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between PayrecordindYYYYMMDDBean and a Record of payrecordindYYYYMMDD@cunderwrite.
public class PayrecordindYYYYMMDDRecord {
	public static Record getRecord(PayrecordindYYYYMMDDBean bean) {
		return BeanRecord.toRecord(bean, "payrecordindYYYYMMDD@cunderwrite");
	}

	public static PayrecordindYYYYMMDDBean getPayrecordindYYYYMMDDBean(Record record) {
		return (PayrecordindYYYYMMDDBean) BeanRecord.toBean(record, PayrecordindYYYYMMDDBean.class);
	}
}
