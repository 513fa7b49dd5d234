/*
 * Holds no state; getRecord passes the bean and the layout name printord@cunderwrite to
 * BeanRecord, and getPrintordBean casts the result back.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between PrintordBean and a Record of printord@cunderwrite.
public class PrintordRecord {
	public static Record getRecord(PrintordBean bean) {
		return BeanRecord.toRecord(bean, "printord@cunderwrite");
	}

	public static PrintordBean getPrintordBean(Record record) {
		return (PrintordBean) BeanRecord.toBean(record, PrintordBean.class);
	}
}
