/*
 * Holds no state: each direction is one static BeanRecord call, taking the dmcounterservicedaily
 * layout name or the bean class.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmcounterservicedailyBean and a Record of dmcounterservicedaily@cunderwrite.
public class DmcounterservicedailyRecord {
	public static Record getRecord(DmcounterservicedailyBean bean) {
		return BeanRecord.toRecord(bean, "dmcounterservicedaily@cunderwrite");
	}

	/**
	 * If toBean returns a result of another type, the cast throws ClassCastException.
	 */
	public static DmcounterservicedailyBean getDmcounterservicedailyBean(Record record) {
		return (DmcounterservicedailyBean) BeanRecord.toBean(record, DmcounterservicedailyBean.class);
	}
}
