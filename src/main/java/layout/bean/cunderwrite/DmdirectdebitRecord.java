/*
 * Holds a pair of static converters that forward to BeanRecord under the layout name
 * "dmdirectdebit@cunderwrite" and cast the reverse result to DmdirectdebitBean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmdirectdebitBean and a Record of dmdirectdebit@cunderwrite.
public class DmdirectdebitRecord {
	public static Record getRecord(DmdirectdebitBean bean) {
		return BeanRecord.toRecord(bean, "dmdirectdebit@cunderwrite");
	}

	public static DmdirectdebitBean getDmdirectdebitBean(Record record) {
		return (DmdirectdebitBean) BeanRecord.toBean(record, DmdirectdebitBean.class);
	}
}
