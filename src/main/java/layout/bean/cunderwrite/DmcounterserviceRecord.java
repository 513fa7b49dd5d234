/*
 * Keeps no state: each static method is one BeanRecord call, naming the dmcounterservice layout to
 * write or the bean class to read.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmcounterserviceBean and a Record of dmcounterservice@cunderwrite.
public class DmcounterserviceRecord {
	public static Record getRecord(DmcounterserviceBean bean) {
		return BeanRecord.toRecord(bean, "dmcounterservice@cunderwrite");
	}

	/**
	 * The cast throws ClassCastException if toBean yields another type.
	 */
	public static DmcounterserviceBean getDmcounterserviceBean(Record record) {
		return (DmcounterserviceBean) BeanRecord.toBean(record, DmcounterserviceBean.class);
	}
}
