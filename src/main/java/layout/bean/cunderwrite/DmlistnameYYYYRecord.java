/*
 * Two static methods route DmlistnameYYYYBean through BeanRecord: toRecord with the dmlistnameYYYY
 * layout name, and toBean with the bean class.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmlistnameYYYYBean and a Record of dmlistnameYYYY@cunderwrite.
public class DmlistnameYYYYRecord {
	public static Record getRecord(DmlistnameYYYYBean bean) {
		return BeanRecord.toRecord(bean, "dmlistnameYYYY@cunderwrite");
	}

	/**
	 * The cast throws ClassCastException if toBean returns another class.
	 */
	public static DmlistnameYYYYBean getDmlistnameYYYYBean(Record record) {
		return (DmlistnameYYYYBean) BeanRecord.toBean(record, DmlistnameYYYYBean.class);
	}
}
