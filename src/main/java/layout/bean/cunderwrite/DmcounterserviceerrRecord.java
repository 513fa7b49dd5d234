/*
 * Holds two static one-line calls into BeanRecord. toBean's result is cast back to
 * DmcounterserviceerrBean, so a null result stays null and any other type throws
 * ClassCastException.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmcounterserviceerrBean and a Record of dmcounterserviceerr@cunderwrite.
public class DmcounterserviceerrRecord {
	public static Record getRecord(DmcounterserviceerrBean bean) {
		return BeanRecord.toRecord(bean, "dmcounterserviceerr@cunderwrite");
	}

	public static DmcounterserviceerrBean getDmcounterserviceerrBean(Record record) {
		return (DmcounterserviceerrBean) BeanRecord.toBean(record, DmcounterserviceerrBean.class);
	}
}
