/*
 * Does no mapping itself: both static methods delegate to BeanRecord, one with the
 * dmcounterservicecancelpay layout name and one with the bean class.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmcounterservicecancelpayBean and a Record of dmcounterservicecancelpay@cunderwrite.
public class DmcounterservicecancelpayRecord {
	public static Record getRecord(DmcounterservicecancelpayBean bean) {
		return BeanRecord.toRecord(bean, "dmcounterservicecancelpay@cunderwrite");
	}

	/**
	 * Casts the Object returned by toBean, so a result of another type throws ClassCastException.
	 */
	public static DmcounterservicecancelpayBean getDmcounterservicecancelpayBean(Record record) {
		return (DmcounterservicecancelpayBean) BeanRecord.toBean(record, DmcounterservicecancelpayBean.class);
	}
}
