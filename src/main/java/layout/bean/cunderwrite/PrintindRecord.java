/*
 * Holds no state; both methods forward to BeanRecord, getRecord naming the layout
 * printind@cunderwrite and getPrintindBean casting toBean's result to PrintindBean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between PrintindBean and a Record of printind@cunderwrite.
public class PrintindRecord {
	public static Record getRecord(PrintindBean bean) {
		return BeanRecord.toRecord(bean, "printind@cunderwrite");
	}

	public static PrintindBean getPrintindBean(Record record) {
		return (PrintindBean) BeanRecord.toBean(record, PrintindBean.class);
	}
}
