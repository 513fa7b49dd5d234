/*
 * Static pair of converters: getRecord passes the bean with the cancelbook@cunderwrite layout name
 * to BeanRecord, and getCancelbookBean casts the bean BeanRecord builds from a Record.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between CancelbookBean and a Record of cancelbook@cunderwrite.
public class CancelbookRecord {
	public static Record getRecord(CancelbookBean bean) {
		return BeanRecord.toRecord(bean, "cancelbook@cunderwrite");
	}

	public static CancelbookBean getCancelbookBean(Record record) {
		return (CancelbookBean) BeanRecord.toBean(record, CancelbookBean.class);
	}
}
