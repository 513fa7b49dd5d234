/*
 * Static, stateless helpers pairing DmapplicationloadBean with the dmapplicationload@adc layout
 * through BeanRecord.
 */
package layout.bean.adc;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmapplicationloadBean and a Record of dmapplicationload@adc.
public class DmapplicationloadRecord {
	public static Record getRecord(DmapplicationloadBean bean) {
		return BeanRecord.toRecord(bean, "dmapplicationload@adc");
	}

	public static DmapplicationloadBean getDmapplicationloadBean(Record record) {
		// A null from toBean passes the cast; any other type throws ClassCastException.
		return (DmapplicationloadBean) BeanRecord.toBean(record, DmapplicationloadBean.class);
	}
}
