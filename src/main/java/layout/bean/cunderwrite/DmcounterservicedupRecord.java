/*
 * Keeps no state: BeanRecord does the mapping both ways, given the dmcounterservicedup layout name
 * or the bean class.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmcounterservicedupBean and a Record of dmcounterservicedup@cunderwrite.
public class DmcounterservicedupRecord {
	public static Record getRecord(DmcounterservicedupBean bean) {
		return BeanRecord.toRecord(bean, "dmcounterservicedup@cunderwrite");
	}

	/**
	 * The cast throws ClassCastException if toBean returns another type.
	 */
	public static DmcounterservicedupBean getDmcounterservicedupBean(Record record) {
		return (DmcounterservicedupBean) BeanRecord.toBean(record, DmcounterservicedupBean.class);
	}
}
