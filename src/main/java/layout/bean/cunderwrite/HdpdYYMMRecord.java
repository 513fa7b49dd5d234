/*
 * Static BeanRecord wrappers that convert HdpdYYMMBean to a Record of the hdpdYYMM@cunderwrite
 * layout and back, casting the result.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between HdpdYYMMBean and a Record of hdpdYYMM@cunderwrite.
public class HdpdYYMMRecord {
	public static Record getRecord(HdpdYYMMBean bean) {
		return BeanRecord.toRecord(bean, "hdpdYYMM@cunderwrite");
	}

	public static HdpdYYMMBean getHdpdYYMMBean(Record record) {
		return (HdpdYYMMBean) BeanRecord.toBean(record, HdpdYYMMBean.class);
	}
}
