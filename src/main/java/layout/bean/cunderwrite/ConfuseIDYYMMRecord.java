/*
 * No state: getRecord gives BeanRecord the bean and a layout name shared with ConfuseIdYYMMRecord.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between ConfuseIDYYMMBean and a Record of confuseIDYYMM@cunderwrite.
public class ConfuseIDYYMMRecord {
	public static Record getRecord(ConfuseIDYYMMBean bean) {
		return BeanRecord.toRecord(bean, "confuseIDYYMM@cunderwrite");
	}

	public static ConfuseIDYYMMBean getConfuseIDYYMMBean(Record record) {
		// A null result stays null; another class throws ClassCastException.
		return (ConfuseIDYYMMBean) BeanRecord.toBean(record, ConfuseIDYYMMBean.class);
	}
}
