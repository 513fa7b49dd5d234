/*
 * Stateless: getRecord passes the bean and the layout name also used by ConfuseIDYYMMRecord.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between ConfuseIdYYMMBean and a Record of confuseIDYYMM@cunderwrite.
public class ConfuseIdYYMMRecord {
	public static Record getRecord(ConfuseIdYYMMBean bean) {
		return BeanRecord.toRecord(bean, "confuseIDYYMM@cunderwrite");
	}

	public static ConfuseIdYYMMBean getConfuseIdYYMMBean(Record record) {
		// A null from toBean stays null; another class fails the cast.
		return (ConfuseIdYYMMBean) BeanRecord.toBean(record, ConfuseIdYYMMBean.class);
	}
}
