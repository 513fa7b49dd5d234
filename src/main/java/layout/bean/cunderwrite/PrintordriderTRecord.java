/*
 * Converts a PrintordriderTBean to a Record named printordriderT@cunderwrite and back; the back
 * direction casts BeanRecord.toBean's result to PrintordriderTBean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between PrintordriderTBean and a Record of printordriderT@cunderwrite.
public class PrintordriderTRecord {
	public static Record getRecord(PrintordriderTBean bean) {
		return BeanRecord.toRecord(bean, "printordriderT@cunderwrite");
	}

	public static PrintordriderTBean getPrintordriderTBean(Record record) {
		return (PrintordriderTBean) BeanRecord.toBean(record, PrintordriderTBean.class);
	}
}
