/*
 * Converts UbookYYYYBean objects through BeanRecord using the fixed layout name
 * ubookYYYY@cunderwrite. The cast on the way back expects BeanRecord to return an instance of that
 * class.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between UbookYYYYBean and a Record of ubookYYYY@cunderwrite.
public class UbookYYYYRecord {
	public static Record getRecord(UbookYYYYBean bean) {
		return BeanRecord.toRecord(bean, "ubookYYYY@cunderwrite");
	}

	public static UbookYYYYBean getUbookYYYYBean(Record record) {
		return (UbookYYYYBean) BeanRecord.toBean(record, UbookYYYYBean.class);
	}
}
