/*
 * Maps a PrintordriderBean to a Record of the printordrider@cunderwrite layout and back, each
 * direction being a single call to BeanRecord.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between PrintordriderBean and a Record of printordrider@cunderwrite.
public class PrintordriderRecord {
	public static Record getRecord(PrintordriderBean bean) {
		return BeanRecord.toRecord(bean, "printordrider@cunderwrite");
	}

	public static PrintordriderBean getPrintordriderBean(Record record) {
		return (PrintordriderBean) BeanRecord.toBean(record, PrintordriderBean.class);
	}
}
