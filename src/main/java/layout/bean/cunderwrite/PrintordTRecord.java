/*
 * Turns a PrintordTBean into a Record under the layout name printordT@cunderwrite and back, each
 * direction being one static call to BeanRecord.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between PrintordTBean and a Record of printordT@cunderwrite.
public class PrintordTRecord {
	public static Record getRecord(PrintordTBean bean) {
		return BeanRecord.toRecord(bean, "printordT@cunderwrite");
	}

	public static PrintordTBean getPrintordTBean(Record record) {
		return (PrintordTBean) BeanRecord.toBean(record, PrintordTBean.class);
	}
}
