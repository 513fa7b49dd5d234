/*
 * Converts a PrintordextraTBean to a Record named printordextraT@cunderwrite and back; the reverse
 * direction asks BeanRecord.toBean for PrintordextraTBean.class and casts the result.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between PrintordextraTBean and a Record of printordextraT@cunderwrite.
public class PrintordextraTRecord {
	public static Record getRecord(PrintordextraTBean bean) {
		return BeanRecord.toRecord(bean, "printordextraT@cunderwrite");
	}

	public static PrintordextraTBean getPrintordextraTBean(Record record) {
		return (PrintordextraTBean) BeanRecord.toBean(record, PrintordextraTBean.class);
	}
}
